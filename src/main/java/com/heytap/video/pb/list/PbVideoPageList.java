package com.heytap.video.pb.list;

/**
 * Generated protocol buffer classes of proto/list/pb_video_page_list.proto (package com.heytap.video.pb.list): VideoPageListV3, VideoDrawer, VideoDrawerItem, SortType.
 */
public final class PbVideoPageList {
  private PbVideoPageList() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface VideoPageListV3OrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasCode();
    java.lang.String getCode();
    com.google.protobuf.ByteString
        getCodeBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasLinkType();
    int getLinkType();
    boolean hasLinkValue();
    java.lang.String getLinkValue();
    com.google.protobuf.ByteString
        getLinkValueBytes();
    java.util.List<VideoDrawer> 
        getElementsList();
    VideoDrawer getElements(int index);
    int getElementsCount();
    java.util.List<? extends VideoDrawerOrBuilder> 
        getElementsOrBuilderList();
    VideoDrawerOrBuilder getElementsOrBuilder(
        int index);
    boolean hasOffset();
    int getOffset();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString
        getTransparentBytes();
    boolean hasHasMore();
    boolean getHasMore();
  }
  public static final class VideoPageListV3 extends
      com.google.protobuf.GeneratedMessage implements
      VideoPageListV3OrBuilder {
    private VideoPageListV3(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoPageListV3(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoPageListV3 defaultInstance;
    public static VideoPageListV3 getDefaultInstance() {
      return defaultInstance;
    }

    public VideoPageListV3 getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoPageListV3(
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
              code_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              title_ = bs;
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
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                elements_ = new java.util.ArrayList<VideoDrawer>();
                mutable_bitField0_ |= 0x00000010;
              }
              elements_.add(input.readMessage(VideoDrawer.PARSER, extensionRegistry));
              break;
            }
            case 48: {
              bitField0_ |= 0x00000010;
              offset_ = input.readInt32();
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              transparent_ = bs;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000040;
              hasMore_ = input.readBool();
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
          elements_ = java.util.Collections.unmodifiableList(elements_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoPageListV3.class, VideoPageListV3.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoPageListV3> PARSER =
        new com.google.protobuf.AbstractParser<VideoPageListV3>() {
      public VideoPageListV3 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoPageListV3(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoPageListV3> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getCode() {
      java.lang.Object ref = code_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCodeBytes() {
      java.lang.Object ref = code_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        code_ = b;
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

    public static final int ELEMENTS_FIELD_NUMBER = 5;
    private java.util.List<VideoDrawer> elements_;
    public java.util.List<VideoDrawer> getElementsList() {
      return elements_;
    }
    public java.util.List<? extends VideoDrawerOrBuilder> 
        getElementsOrBuilderList() {
      return elements_;
    }
    public int getElementsCount() {
      return elements_.size();
    }
    public VideoDrawer getElements(int index) {
      return elements_.get(index);
    }
    public VideoDrawerOrBuilder getElementsOrBuilder(
        int index) {
      return elements_.get(index);
    }

    public static final int OFFSET_FIELD_NUMBER = 6;
    private int offset_;
    public boolean hasOffset() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getOffset() {
      return offset_;
    }

    public static final int TRANSPARENT_FIELD_NUMBER = 7;
    private java.lang.Object transparent_;
    public boolean hasTransparent() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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

    public static final int HASMORE_FIELD_NUMBER = 8;
    private boolean hasMore_;
    public boolean hasHasMore() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getHasMore() {
      return hasMore_;
    }

    private void initFields() {
      code_ = "";
      title_ = "";
      linkType_ = 0;
      linkValue_ = "";
      elements_ = java.util.Collections.emptyList();
      offset_ = 0;
      transparent_ = "";
      hasMore_ = false;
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
        output.writeBytes(1, getCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, linkType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getLinkValueBytes());
      }
      for (int i = 0; i < elements_.size(); i++) {
        output.writeMessage(5, elements_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, offset_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getTransparentBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(8, hasMore_);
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
          .computeBytesSize(1, getCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, linkType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getLinkValueBytes());
      }
      for (int i = 0; i < elements_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, elements_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, offset_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getTransparentBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, hasMore_);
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

    public static VideoPageListV3 parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPageListV3 parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPageListV3 parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPageListV3 parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPageListV3 parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPageListV3 parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoPageListV3 parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoPageListV3 parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoPageListV3 parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPageListV3 parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoPageListV3 prototype) {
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
        VideoPageListV3OrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoPageListV3.class, VideoPageListV3.Builder.class);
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
          getElementsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        linkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        linkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        if (elementsBuilder_ == null) {
          elements_ = java.util.Collections.emptyList();
        } else {
          elementsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        offset_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        transparent_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        hasMore_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
      }

      public VideoPageListV3 getDefaultInstanceForType() {
        return VideoPageListV3.getDefaultInstance();
      }

      public VideoPageListV3 build() {
        VideoPageListV3 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoPageListV3 buildPartial() {
        VideoPageListV3 result = new VideoPageListV3(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.linkType_ = linkType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.linkValue_ = linkValue_;
        if (elementsBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            elements_ = java.util.Collections.unmodifiableList(elements_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.elements_ = elements_;
        } else {
          result.elements_ = elementsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.offset_ = offset_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.transparent_ = transparent_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.hasMore_ = hasMore_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoPageListV3) {
          return mergeFrom((VideoPageListV3)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoPageListV3 other) {
        if (other == VideoPageListV3.getDefaultInstance()) return this;
        if (other.hasCode()) {
          bitField0_ |= 0x00000001;
          code_ = other.code_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000002;
          title_ = other.title_;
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
        if (elementsBuilder_ == null) {
          if (!other.elements_.isEmpty()) {
            if (elements_.isEmpty()) {
              elements_ = other.elements_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureElementsIsMutable();
              elements_.addAll(other.elements_);
            }
            onChanged();
          }
        } else {
          if (!other.elements_.isEmpty()) {
            if (elementsBuilder_.isEmpty()) {
              elementsBuilder_.dispose();
              elementsBuilder_ = null;
              elements_ = other.elements_;
              bitField0_ = (bitField0_ & ~0x00000010);
              elementsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getElementsFieldBuilder() : null;
            } else {
              elementsBuilder_.addAllMessages(other.elements_);
            }
          }
        }
        if (other.hasOffset()) {
          setOffset(other.getOffset());
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x00000040;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (other.hasHasMore()) {
          setHasMore(other.getHasMore());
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
        VideoPageListV3 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoPageListV3) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getCode() {
        java.lang.Object ref = code_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            code_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCodeBytes() {
        java.lang.Object ref = code_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          code_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        code_ = value;
        onChanged();
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = getDefaultInstance().getCode();
        onChanged();
        return this;
      }
      public Builder setCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        code_ = value;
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

      private java.util.List<VideoDrawer> elements_ =
        java.util.Collections.emptyList();
      private void ensureElementsIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          elements_ = new java.util.ArrayList<VideoDrawer>(elements_);
          bitField0_ |= 0x00000010;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> elementsBuilder_;

      public java.util.List<VideoDrawer> getElementsList() {
        if (elementsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(elements_);
        } else {
          return elementsBuilder_.getMessageList();
        }
      }
      public int getElementsCount() {
        if (elementsBuilder_ == null) {
          return elements_.size();
        } else {
          return elementsBuilder_.getCount();
        }
      }
      public VideoDrawer getElements(int index) {
        if (elementsBuilder_ == null) {
          return elements_.get(index);
        } else {
          return elementsBuilder_.getMessage(index);
        }
      }
      public Builder setElements(
          int index, VideoDrawer value) {
        if (elementsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureElementsIsMutable();
          elements_.set(index, value);
          onChanged();
        } else {
          elementsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setElements(
          int index, VideoDrawer.Builder builderForValue) {
        if (elementsBuilder_ == null) {
          ensureElementsIsMutable();
          elements_.set(index, builderForValue.build());
          onChanged();
        } else {
          elementsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addElements(VideoDrawer value) {
        if (elementsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureElementsIsMutable();
          elements_.add(value);
          onChanged();
        } else {
          elementsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addElements(
          int index, VideoDrawer value) {
        if (elementsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureElementsIsMutable();
          elements_.add(index, value);
          onChanged();
        } else {
          elementsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addElements(
          VideoDrawer.Builder builderForValue) {
        if (elementsBuilder_ == null) {
          ensureElementsIsMutable();
          elements_.add(builderForValue.build());
          onChanged();
        } else {
          elementsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addElements(
          int index, VideoDrawer.Builder builderForValue) {
        if (elementsBuilder_ == null) {
          ensureElementsIsMutable();
          elements_.add(index, builderForValue.build());
          onChanged();
        } else {
          elementsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllElements(
          java.lang.Iterable<? extends VideoDrawer> values) {
        if (elementsBuilder_ == null) {
          ensureElementsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, elements_);
          onChanged();
        } else {
          elementsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearElements() {
        if (elementsBuilder_ == null) {
          elements_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          elementsBuilder_.clear();
        }
        return this;
      }
      public Builder removeElements(int index) {
        if (elementsBuilder_ == null) {
          ensureElementsIsMutable();
          elements_.remove(index);
          onChanged();
        } else {
          elementsBuilder_.remove(index);
        }
        return this;
      }
      public VideoDrawer.Builder getElementsBuilder(
          int index) {
        return getElementsFieldBuilder().getBuilder(index);
      }
      public VideoDrawerOrBuilder getElementsOrBuilder(
          int index) {
        if (elementsBuilder_ == null) {
          return elements_.get(index);  } else {
          return elementsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends VideoDrawerOrBuilder> 
           getElementsOrBuilderList() {
        if (elementsBuilder_ != null) {
          return elementsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(elements_);
        }
      }
      public VideoDrawer.Builder addElementsBuilder() {
        return getElementsFieldBuilder().addBuilder(
            VideoDrawer.getDefaultInstance());
      }
      public VideoDrawer.Builder addElementsBuilder(
          int index) {
        return getElementsFieldBuilder().addBuilder(
            index, VideoDrawer.getDefaultInstance());
      }
      public java.util.List<VideoDrawer.Builder> 
           getElementsBuilderList() {
        return getElementsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> 
          getElementsFieldBuilder() {
        if (elementsBuilder_ == null) {
          elementsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder>(
                  elements_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          elements_ = null;
        }
        return elementsBuilder_;
      }

      private int offset_ ;
      public boolean hasOffset() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getOffset() {
        return offset_;
      }
      public Builder setOffset(int value) {
        bitField0_ |= 0x00000020;
        offset_ = value;
        onChanged();
        return this;
      }
      public Builder clearOffset() {
        bitField0_ = (bitField0_ & ~0x00000020);
        offset_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object transparent_ = "";
      public boolean hasTransparent() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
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
  bitField0_ |= 0x00000040;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x00000040);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        transparent_ = value;
        onChanged();
        return this;
      }

      private boolean hasMore_ ;
      public boolean hasHasMore() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean getHasMore() {
        return hasMore_;
      }
      public Builder setHasMore(boolean value) {
        bitField0_ |= 0x00000080;
        hasMore_ = value;
        onChanged();
        return this;
      }
      public Builder clearHasMore() {
        bitField0_ = (bitField0_ & ~0x00000080);
        hasMore_ = false;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoPageListV3(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoDrawerOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    java.util.List<VideoDrawerItem> 
        getContentsList();
    VideoDrawerItem getContents(int index);
    int getContentsCount();
    java.util.List<? extends VideoDrawerItemOrBuilder> 
        getContentsOrBuilderList();
    VideoDrawerItemOrBuilder getContentsOrBuilder(
        int index);
    boolean hasCode();
    java.lang.String getCode();
    com.google.protobuf.ByteString
        getCodeBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasAiSource();
    int getAiSource();
    boolean hasDataType();
    java.lang.String getDataType();
    com.google.protobuf.ByteString
        getDataTypeBytes();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString
        getTransparentBytes();
    boolean hasNextPageIndex();
    int getNextPageIndex();
    boolean hasShowTitle();
    boolean getShowTitle();
    boolean hasIsShowOperationPosition();
    boolean getIsShowOperationPosition();
    boolean hasOperationPositionType();
    int getOperationPositionType();
    boolean hasOperationPositionName();
    java.lang.String getOperationPositionName();
    com.google.protobuf.ByteString
        getOperationPositionNameBytes();
    boolean hasOperationPositionLinkValue();
    java.lang.String getOperationPositionLinkValue();
    com.google.protobuf.ByteString
        getOperationPositionLinkValueBytes();
    boolean hasOperationPositionLinkType();
    int getOperationPositionLinkType();
    boolean hasOperationPositionDpLink();
    java.lang.String getOperationPositionDpLink();
    com.google.protobuf.ByteString
        getOperationPositionDpLinkBytes();
    boolean hasLayoutImgUrl();
    java.lang.String getLayoutImgUrl();
    com.google.protobuf.ByteString
        getLayoutImgUrlBytes();
    boolean hasLayoutImageLinkType();
    int getLayoutImageLinkType();
    boolean hasLayoutImageLinkValue();
    java.lang.String getLayoutImageLinkValue();
    com.google.protobuf.ByteString
        getLayoutImageLinkValueBytes();
    boolean hasLayoutTitle();
    java.lang.String getLayoutTitle();
    com.google.protobuf.ByteString
        getLayoutTitleBytes();
    boolean hasLayoutSubTitle();
    java.lang.String getLayoutSubTitle();
    com.google.protobuf.ByteString
        getLayoutSubTitleBytes();
    boolean hasContentTemplateCode();
    java.lang.String getContentTemplateCode();
    com.google.protobuf.ByteString
        getContentTemplateCodeBytes();
    boolean hasContentTemplateAutoMatch();
    int getContentTemplateAutoMatch();
    boolean hasDeepLink();
    java.lang.String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();
    boolean hasMemberType();
    java.lang.String getMemberType();
    com.google.protobuf.ByteString
        getMemberTypeBytes();
    boolean hasMemberChannelId();
    java.lang.String getMemberChannelId();
    com.google.protobuf.ByteString
        getMemberChannelIdBytes();
    boolean hasHitStrategyId();
    java.lang.String getHitStrategyId();
    com.google.protobuf.ByteString
        getHitStrategyIdBytes();
    boolean hasCacheTime();
    long getCacheTime();
    boolean hasShowLine();
    int getShowLine();
    boolean hasImmerseSwitch();
    int getImmerseSwitch();
    boolean hasProgramTypes();
    java.lang.String getProgramTypes();
    com.google.protobuf.ByteString
        getProgramTypesBytes();
    boolean hasImageSwitch();
    int getImageSwitch();
    java.util.List<SortType> 
        getSortTypeListList();
    SortType getSortTypeList(int index);
    int getSortTypeListCount();
    java.util.List<? extends SortTypeOrBuilder> 
        getSortTypeListOrBuilderList();
    SortTypeOrBuilder getSortTypeListOrBuilder(
        int index);
    boolean hasHasMore();
    boolean getHasMore();
    boolean hasFavoriteStatus();
    int getFavoriteStatus();
    boolean hasRelatedDrawerType();
    java.lang.String getRelatedDrawerType();
    com.google.protobuf.ByteString
        getRelatedDrawerTypeBytes();
    boolean hasRelatedDrawerCode();
    java.lang.String getRelatedDrawerCode();
    com.google.protobuf.ByteString
        getRelatedDrawerCodeBytes();
  }
  public static final class VideoDrawer extends
      com.google.protobuf.GeneratedMessage implements
      VideoDrawerOrBuilder {
    private VideoDrawer(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoDrawer(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoDrawer defaultInstance;
    public static VideoDrawer getDefaultInstance() {
      return defaultInstance;
    }

    public VideoDrawer getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoDrawer(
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
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contents_ = new java.util.ArrayList<VideoDrawerItem>();
                mutable_bitField0_ |= 0x00000001;
              }
              contents_.add(input.readMessage(VideoDrawerItem.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              code_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              title_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000004;
              aiSource_ = input.readInt32();
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              dataType_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              transparent_ = bs;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000020;
              nextPageIndex_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000040;
              showTitle_ = input.readBool();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000080;
              isShowOperationPosition_ = input.readBool();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000100;
              operationPositionType_ = input.readInt32();
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              operationPositionName_ = bs;
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000400;
              operationPositionLinkValue_ = bs;
              break;
            }
            case 104: {
              bitField0_ |= 0x00000800;
              operationPositionLinkType_ = input.readInt32();
              break;
            }
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              operationPositionDpLink_ = bs;
              break;
            }
            case 122: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              layoutImgUrl_ = bs;
              break;
            }
            case 128: {
              bitField0_ |= 0x00004000;
              layoutImageLinkType_ = input.readInt32();
              break;
            }
            case 138: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              layoutImageLinkValue_ = bs;
              break;
            }
            case 146: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00010000;
              layoutTitle_ = bs;
              break;
            }
            case 154: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00020000;
              layoutSubTitle_ = bs;
              break;
            }
            case 162: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00040000;
              contentTemplateCode_ = bs;
              break;
            }
            case 168: {
              bitField0_ |= 0x00080000;
              contentTemplateAutoMatch_ = input.readInt32();
              break;
            }
            case 178: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00100000;
              deepLink_ = bs;
              break;
            }
            case 186: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00200000;
              memberType_ = bs;
              break;
            }
            case 194: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00400000;
              memberChannelId_ = bs;
              break;
            }
            case 202: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00800000;
              hitStrategyId_ = bs;
              break;
            }
            case 208: {
              bitField0_ |= 0x01000000;
              cacheTime_ = input.readInt64();
              break;
            }
            case 216: {
              bitField0_ |= 0x02000000;
              showLine_ = input.readInt32();
              break;
            }
            case 224: {
              bitField0_ |= 0x04000000;
              immerseSwitch_ = input.readInt32();
              break;
            }
            case 234: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x08000000;
              programTypes_ = bs;
              break;
            }
            case 240: {
              bitField0_ |= 0x10000000;
              imageSwitch_ = input.readInt32();
              break;
            }
            case 250: {
              if (!((mutable_bitField0_ & 0x40000000) == 0x40000000)) {
                sortTypeList_ = new java.util.ArrayList<SortType>();
                mutable_bitField0_ |= 0x40000000;
              }
              sortTypeList_.add(input.readMessage(SortType.PARSER, extensionRegistry));
              break;
            }
            case 256: {
              bitField0_ |= 0x20000000;
              hasMore_ = input.readBool();
              break;
            }
            case 264: {
              bitField0_ |= 0x40000000;
              favoriteStatus_ = input.readInt32();
              break;
            }
            case 274: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x80000000;
              relatedDrawerType_ = bs;
              break;
            }
            case 282: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField1_ |= 0x00000001;
              relatedDrawerCode_ = bs;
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
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contents_ = java.util.Collections.unmodifiableList(contents_);
        }
        if (((mutable_bitField0_ & 0x40000000) == 0x40000000)) {
          sortTypeList_ = java.util.Collections.unmodifiableList(sortTypeList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoDrawer.class, VideoDrawer.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoDrawer> PARSER =
        new com.google.protobuf.AbstractParser<VideoDrawer>() {
      public VideoDrawer parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoDrawer(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoDrawer> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    private int bitField1_;
    public static final int CONTENTS_FIELD_NUMBER = 1;
    private java.util.List<VideoDrawerItem> contents_;
    public java.util.List<VideoDrawerItem> getContentsList() {
      return contents_;
    }
    public java.util.List<? extends VideoDrawerItemOrBuilder> 
        getContentsOrBuilderList() {
      return contents_;
    }
    public int getContentsCount() {
      return contents_.size();
    }
    public VideoDrawerItem getContents(int index) {
      return contents_.get(index);
    }
    public VideoDrawerItemOrBuilder getContentsOrBuilder(
        int index) {
      return contents_.get(index);
    }

    public static final int CODE_FIELD_NUMBER = 2;
    private java.lang.Object code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getCode() {
      java.lang.Object ref = code_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          code_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCodeBytes() {
      java.lang.Object ref = code_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        code_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TITLE_FIELD_NUMBER = 3;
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

    public static final int AISOURCE_FIELD_NUMBER = 4;
    private int aiSource_;
    public boolean hasAiSource() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getAiSource() {
      return aiSource_;
    }

    public static final int DATATYPE_FIELD_NUMBER = 5;
    private java.lang.Object dataType_;
    public boolean hasDataType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getDataType() {
      java.lang.Object ref = dataType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dataType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDataTypeBytes() {
      java.lang.Object ref = dataType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dataType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TRANSPARENT_FIELD_NUMBER = 6;
    private java.lang.Object transparent_;
    public boolean hasTransparent() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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

    public static final int NEXTPAGEINDEX_FIELD_NUMBER = 7;
    private int nextPageIndex_;
    public boolean hasNextPageIndex() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getNextPageIndex() {
      return nextPageIndex_;
    }

    public static final int SHOWTITLE_FIELD_NUMBER = 8;
    private boolean showTitle_;
    public boolean hasShowTitle() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getShowTitle() {
      return showTitle_;
    }

    public static final int ISSHOWOPERATIONPOSITION_FIELD_NUMBER = 9;
    private boolean isShowOperationPosition_;
    public boolean hasIsShowOperationPosition() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getIsShowOperationPosition() {
      return isShowOperationPosition_;
    }

    public static final int OPERATIONPOSITIONTYPE_FIELD_NUMBER = 10;
    private int operationPositionType_;
    public boolean hasOperationPositionType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getOperationPositionType() {
      return operationPositionType_;
    }

    public static final int OPERATIONPOSITIONNAME_FIELD_NUMBER = 11;
    private java.lang.Object operationPositionName_;
    public boolean hasOperationPositionName() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getOperationPositionName() {
      java.lang.Object ref = operationPositionName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          operationPositionName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOperationPositionNameBytes() {
      java.lang.Object ref = operationPositionName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        operationPositionName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int OPERATIONPOSITIONLINKVALUE_FIELD_NUMBER = 12;
    private java.lang.Object operationPositionLinkValue_;
    public boolean hasOperationPositionLinkValue() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getOperationPositionLinkValue() {
      java.lang.Object ref = operationPositionLinkValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          operationPositionLinkValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOperationPositionLinkValueBytes() {
      java.lang.Object ref = operationPositionLinkValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        operationPositionLinkValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int OPERATIONPOSITIONLINKTYPE_FIELD_NUMBER = 13;
    private int operationPositionLinkType_;
    public boolean hasOperationPositionLinkType() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getOperationPositionLinkType() {
      return operationPositionLinkType_;
    }

    public static final int OPERATIONPOSITIONDPLINK_FIELD_NUMBER = 14;
    private java.lang.Object operationPositionDpLink_;
    public boolean hasOperationPositionDpLink() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getOperationPositionDpLink() {
      java.lang.Object ref = operationPositionDpLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          operationPositionDpLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOperationPositionDpLinkBytes() {
      java.lang.Object ref = operationPositionDpLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        operationPositionDpLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LAYOUTIMGURL_FIELD_NUMBER = 15;
    private java.lang.Object layoutImgUrl_;
    public boolean hasLayoutImgUrl() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public java.lang.String getLayoutImgUrl() {
      java.lang.Object ref = layoutImgUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          layoutImgUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLayoutImgUrlBytes() {
      java.lang.Object ref = layoutImgUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        layoutImgUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LAYOUTIMAGELINKTYPE_FIELD_NUMBER = 16;
    private int layoutImageLinkType_;
    public boolean hasLayoutImageLinkType() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getLayoutImageLinkType() {
      return layoutImageLinkType_;
    }

    public static final int LAYOUTIMAGELINKVALUE_FIELD_NUMBER = 17;
    private java.lang.Object layoutImageLinkValue_;
    public boolean hasLayoutImageLinkValue() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getLayoutImageLinkValue() {
      java.lang.Object ref = layoutImageLinkValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          layoutImageLinkValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLayoutImageLinkValueBytes() {
      java.lang.Object ref = layoutImageLinkValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        layoutImageLinkValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LAYOUTTITLE_FIELD_NUMBER = 18;
    private java.lang.Object layoutTitle_;
    public boolean hasLayoutTitle() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public java.lang.String getLayoutTitle() {
      java.lang.Object ref = layoutTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          layoutTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLayoutTitleBytes() {
      java.lang.Object ref = layoutTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        layoutTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LAYOUTSUBTITLE_FIELD_NUMBER = 19;
    private java.lang.Object layoutSubTitle_;
    public boolean hasLayoutSubTitle() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public java.lang.String getLayoutSubTitle() {
      java.lang.Object ref = layoutSubTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          layoutSubTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLayoutSubTitleBytes() {
      java.lang.Object ref = layoutSubTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        layoutSubTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTTEMPLATECODE_FIELD_NUMBER = 20;
    private java.lang.Object contentTemplateCode_;
    public boolean hasContentTemplateCode() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public java.lang.String getContentTemplateCode() {
      java.lang.Object ref = contentTemplateCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentTemplateCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTemplateCodeBytes() {
      java.lang.Object ref = contentTemplateCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        contentTemplateCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CONTENTTEMPLATEAUTOMATCH_FIELD_NUMBER = 21;
    private int contentTemplateAutoMatch_;
    public boolean hasContentTemplateAutoMatch() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public int getContentTemplateAutoMatch() {
      return contentTemplateAutoMatch_;
    }

    public static final int DEEPLINK_FIELD_NUMBER = 22;
    private java.lang.Object deepLink_;
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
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

    public static final int MEMBERTYPE_FIELD_NUMBER = 23;
    private java.lang.Object memberType_;
    public boolean hasMemberType() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public java.lang.String getMemberType() {
      java.lang.Object ref = memberType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          memberType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMemberTypeBytes() {
      java.lang.Object ref = memberType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        memberType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int MEMBERCHANNELID_FIELD_NUMBER = 24;
    private java.lang.Object memberChannelId_;
    public boolean hasMemberChannelId() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public java.lang.String getMemberChannelId() {
      java.lang.Object ref = memberChannelId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          memberChannelId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMemberChannelIdBytes() {
      java.lang.Object ref = memberChannelId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        memberChannelId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int HITSTRATEGYID_FIELD_NUMBER = 25;
    private java.lang.Object hitStrategyId_;
    public boolean hasHitStrategyId() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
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

    public static final int CACHETIME_FIELD_NUMBER = 26;
    private long cacheTime_;
    public boolean hasCacheTime() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public long getCacheTime() {
      return cacheTime_;
    }

    public static final int SHOWLINE_FIELD_NUMBER = 27;
    private int showLine_;
    public boolean hasShowLine() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public int getShowLine() {
      return showLine_;
    }

    public static final int IMMERSESWITCH_FIELD_NUMBER = 28;
    private int immerseSwitch_;
    public boolean hasImmerseSwitch() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public int getImmerseSwitch() {
      return immerseSwitch_;
    }

    public static final int PROGRAMTYPES_FIELD_NUMBER = 29;
    private java.lang.Object programTypes_;
    public boolean hasProgramTypes() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public java.lang.String getProgramTypes() {
      java.lang.Object ref = programTypes_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          programTypes_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getProgramTypesBytes() {
      java.lang.Object ref = programTypes_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        programTypes_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IMAGESWITCH_FIELD_NUMBER = 30;
    private int imageSwitch_;
    public boolean hasImageSwitch() {
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    public int getImageSwitch() {
      return imageSwitch_;
    }

    public static final int SORTTYPELIST_FIELD_NUMBER = 31;
    private java.util.List<SortType> sortTypeList_;
    public java.util.List<SortType> getSortTypeListList() {
      return sortTypeList_;
    }
    public java.util.List<? extends SortTypeOrBuilder> 
        getSortTypeListOrBuilderList() {
      return sortTypeList_;
    }
    public int getSortTypeListCount() {
      return sortTypeList_.size();
    }
    public SortType getSortTypeList(int index) {
      return sortTypeList_.get(index);
    }
    public SortTypeOrBuilder getSortTypeListOrBuilder(
        int index) {
      return sortTypeList_.get(index);
    }

    public static final int HASMORE_FIELD_NUMBER = 32;
    private boolean hasMore_;
    public boolean hasHasMore() {
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    public boolean getHasMore() {
      return hasMore_;
    }

    public static final int FAVORITESTATUS_FIELD_NUMBER = 33;
    private int favoriteStatus_;
    public boolean hasFavoriteStatus() {
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    public int getFavoriteStatus() {
      return favoriteStatus_;
    }

    public static final int RELATEDDRAWERTYPE_FIELD_NUMBER = 34;
    private java.lang.Object relatedDrawerType_;
    public boolean hasRelatedDrawerType() {
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    public java.lang.String getRelatedDrawerType() {
      java.lang.Object ref = relatedDrawerType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          relatedDrawerType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRelatedDrawerTypeBytes() {
      java.lang.Object ref = relatedDrawerType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        relatedDrawerType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RELATEDDRAWERCODE_FIELD_NUMBER = 35;
    private java.lang.Object relatedDrawerCode_;
    public boolean hasRelatedDrawerCode() {
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRelatedDrawerCode() {
      java.lang.Object ref = relatedDrawerCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          relatedDrawerCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRelatedDrawerCodeBytes() {
      java.lang.Object ref = relatedDrawerCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        relatedDrawerCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      contents_ = java.util.Collections.emptyList();
      code_ = "";
      title_ = "";
      aiSource_ = 0;
      dataType_ = "";
      transparent_ = "";
      nextPageIndex_ = 0;
      showTitle_ = false;
      isShowOperationPosition_ = false;
      operationPositionType_ = 0;
      operationPositionName_ = "";
      operationPositionLinkValue_ = "";
      operationPositionLinkType_ = 0;
      operationPositionDpLink_ = "";
      layoutImgUrl_ = "";
      layoutImageLinkType_ = 0;
      layoutImageLinkValue_ = "";
      layoutTitle_ = "";
      layoutSubTitle_ = "";
      contentTemplateCode_ = "";
      contentTemplateAutoMatch_ = 0;
      deepLink_ = "";
      memberType_ = "";
      memberChannelId_ = "";
      hitStrategyId_ = "";
      cacheTime_ = 0L;
      showLine_ = 0;
      immerseSwitch_ = 0;
      programTypes_ = "";
      imageSwitch_ = 0;
      sortTypeList_ = java.util.Collections.emptyList();
      hasMore_ = false;
      favoriteStatus_ = 0;
      relatedDrawerType_ = "";
      relatedDrawerCode_ = "";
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
      for (int i = 0; i < contents_.size(); i++) {
        output.writeMessage(1, contents_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, aiSource_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(5, getDataTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getTransparentBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(7, nextPageIndex_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(8, showTitle_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(9, isShowOperationPosition_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(10, operationPositionType_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(11, getOperationPositionNameBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(12, getOperationPositionLinkValueBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(13, operationPositionLinkType_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(14, getOperationPositionDpLinkBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(15, getLayoutImgUrlBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(16, layoutImageLinkType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(17, getLayoutImageLinkValueBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(18, getLayoutTitleBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(19, getLayoutSubTitleBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(20, getContentTemplateCodeBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeInt32(21, contentTemplateAutoMatch_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(22, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(23, getMemberTypeBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(24, getMemberChannelIdBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(25, getHitStrategyIdBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeInt64(26, cacheTime_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeInt32(27, showLine_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeInt32(28, immerseSwitch_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(29, getProgramTypesBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeInt32(30, imageSwitch_);
      }
      for (int i = 0; i < sortTypeList_.size(); i++) {
        output.writeMessage(31, sortTypeList_.get(i));
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeBool(32, hasMore_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.writeInt32(33, favoriteStatus_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.writeBytes(34, getRelatedDrawerTypeBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(35, getRelatedDrawerCodeBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < contents_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, contents_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getCodeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, aiSource_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getDataTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getTransparentBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, nextPageIndex_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, showTitle_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, isShowOperationPosition_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, operationPositionType_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getOperationPositionNameBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getOperationPositionLinkValueBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, operationPositionLinkType_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getOperationPositionDpLinkBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(15, getLayoutImgUrlBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, layoutImageLinkType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getLayoutImageLinkValueBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, getLayoutTitleBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(19, getLayoutSubTitleBytes());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(20, getContentTemplateCodeBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(21, contentTemplateAutoMatch_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(23, getMemberTypeBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(24, getMemberChannelIdBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(25, getHitStrategyIdBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(26, cacheTime_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(27, showLine_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(28, immerseSwitch_);
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(29, getProgramTypesBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(30, imageSwitch_);
      }
      for (int i = 0; i < sortTypeList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(31, sortTypeList_.get(i));
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(32, hasMore_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(33, favoriteStatus_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(34, getRelatedDrawerTypeBytes());
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(35, getRelatedDrawerCodeBytes());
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

    public static VideoDrawer parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDrawer parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDrawer parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDrawer parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDrawer parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDrawer parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoDrawer parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoDrawer parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoDrawer parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDrawer parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoDrawer prototype) {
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
        VideoDrawerOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoDrawer.class, VideoDrawer.Builder.class);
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
          getSortTypeListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        if (contentsBuilder_ == null) {
          contents_ = java.util.Collections.emptyList();
        } else {
          contentsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        aiSource_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        dataType_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        transparent_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        nextPageIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        showTitle_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        isShowOperationPosition_ = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        operationPositionType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        operationPositionName_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        operationPositionLinkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        operationPositionLinkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        operationPositionDpLink_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        layoutImgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        layoutImageLinkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        layoutImageLinkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        layoutTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        layoutSubTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        contentTemplateCode_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        contentTemplateAutoMatch_ = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        deepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        memberType_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        memberChannelId_ = "";
        bitField0_ = (bitField0_ & ~0x00800000);
        hitStrategyId_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        cacheTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x02000000);
        showLine_ = 0;
        bitField0_ = (bitField0_ & ~0x04000000);
        immerseSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x08000000);
        programTypes_ = "";
        bitField0_ = (bitField0_ & ~0x10000000);
        imageSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x20000000);
        if (sortTypeListBuilder_ == null) {
          sortTypeList_ = java.util.Collections.emptyList();
        } else {
          sortTypeListBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x40000000);
        hasMore_ = false;
        bitField0_ = (bitField0_ & ~0x80000000);
        favoriteStatus_ = 0;
        bitField1_ = (bitField1_ & ~0x00000001);
        relatedDrawerType_ = "";
        bitField1_ = (bitField1_ & ~0x00000002);
        relatedDrawerCode_ = "";
        bitField1_ = (bitField1_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
      }

      public VideoDrawer getDefaultInstanceForType() {
        return VideoDrawer.getDefaultInstance();
      }

      public VideoDrawer build() {
        VideoDrawer result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoDrawer buildPartial() {
        VideoDrawer result = new VideoDrawer(this);
        int from_bitField0_ = bitField0_;
        int from_bitField1_ = bitField1_;
        int to_bitField0_ = 0;
        int to_bitField1_ = 0;
        if (contentsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            contents_ = java.util.Collections.unmodifiableList(contents_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.contents_ = contents_;
        } else {
          result.contents_ = contentsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.code_ = code_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.aiSource_ = aiSource_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.dataType_ = dataType_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.transparent_ = transparent_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.nextPageIndex_ = nextPageIndex_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.showTitle_ = showTitle_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.isShowOperationPosition_ = isShowOperationPosition_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        result.operationPositionType_ = operationPositionType_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        result.operationPositionName_ = operationPositionName_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000400;
        }
        result.operationPositionLinkValue_ = operationPositionLinkValue_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.operationPositionLinkType_ = operationPositionLinkType_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.operationPositionDpLink_ = operationPositionDpLink_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.layoutImgUrl_ = layoutImgUrl_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.layoutImageLinkType_ = layoutImageLinkType_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.layoutImageLinkValue_ = layoutImageLinkValue_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.layoutTitle_ = layoutTitle_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.layoutSubTitle_ = layoutSubTitle_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.contentTemplateCode_ = contentTemplateCode_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.contentTemplateAutoMatch_ = contentTemplateAutoMatch_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.deepLink_ = deepLink_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.memberType_ = memberType_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.memberChannelId_ = memberChannelId_;
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.hitStrategyId_ = hitStrategyId_;
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.cacheTime_ = cacheTime_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.showLine_ = showLine_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x04000000;
        }
        result.immerseSwitch_ = immerseSwitch_;
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x08000000;
        }
        result.programTypes_ = programTypes_;
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x10000000;
        }
        result.imageSwitch_ = imageSwitch_;
        if (sortTypeListBuilder_ == null) {
          if (((bitField0_ & 0x40000000) == 0x40000000)) {
            sortTypeList_ = java.util.Collections.unmodifiableList(sortTypeList_);
            bitField0_ = (bitField0_ & ~0x40000000);
          }
          result.sortTypeList_ = sortTypeList_;
        } else {
          result.sortTypeList_ = sortTypeListBuilder_.build();
        }
        if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
          to_bitField0_ |= 0x20000000;
        }
        result.hasMore_ = hasMore_;
        if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x40000000;
        }
        result.favoriteStatus_ = favoriteStatus_;
        if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x80000000;
        }
        result.relatedDrawerType_ = relatedDrawerType_;
        if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
          to_bitField1_ |= 0x00000001;
        }
        result.relatedDrawerCode_ = relatedDrawerCode_;
        result.bitField0_ = to_bitField0_;
        result.bitField1_ = to_bitField1_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoDrawer) {
          return mergeFrom((VideoDrawer)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoDrawer other) {
        if (other == VideoDrawer.getDefaultInstance()) return this;
        if (contentsBuilder_ == null) {
          if (!other.contents_.isEmpty()) {
            if (contents_.isEmpty()) {
              contents_ = other.contents_;
              bitField0_ = (bitField0_ & ~0x00000001);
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
              bitField0_ = (bitField0_ & ~0x00000001);
              contentsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getContentsFieldBuilder() : null;
            } else {
              contentsBuilder_.addAllMessages(other.contents_);
            }
          }
        }
        if (other.hasCode()) {
          bitField0_ |= 0x00000002;
          code_ = other.code_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasAiSource()) {
          setAiSource(other.getAiSource());
        }
        if (other.hasDataType()) {
          bitField0_ |= 0x00000010;
          dataType_ = other.dataType_;
          onChanged();
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x00000020;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (other.hasNextPageIndex()) {
          setNextPageIndex(other.getNextPageIndex());
        }
        if (other.hasShowTitle()) {
          setShowTitle(other.getShowTitle());
        }
        if (other.hasIsShowOperationPosition()) {
          setIsShowOperationPosition(other.getIsShowOperationPosition());
        }
        if (other.hasOperationPositionType()) {
          setOperationPositionType(other.getOperationPositionType());
        }
        if (other.hasOperationPositionName()) {
          bitField0_ |= 0x00000400;
          operationPositionName_ = other.operationPositionName_;
          onChanged();
        }
        if (other.hasOperationPositionLinkValue()) {
          bitField0_ |= 0x00000800;
          operationPositionLinkValue_ = other.operationPositionLinkValue_;
          onChanged();
        }
        if (other.hasOperationPositionLinkType()) {
          setOperationPositionLinkType(other.getOperationPositionLinkType());
        }
        if (other.hasOperationPositionDpLink()) {
          bitField0_ |= 0x00002000;
          operationPositionDpLink_ = other.operationPositionDpLink_;
          onChanged();
        }
        if (other.hasLayoutImgUrl()) {
          bitField0_ |= 0x00004000;
          layoutImgUrl_ = other.layoutImgUrl_;
          onChanged();
        }
        if (other.hasLayoutImageLinkType()) {
          setLayoutImageLinkType(other.getLayoutImageLinkType());
        }
        if (other.hasLayoutImageLinkValue()) {
          bitField0_ |= 0x00010000;
          layoutImageLinkValue_ = other.layoutImageLinkValue_;
          onChanged();
        }
        if (other.hasLayoutTitle()) {
          bitField0_ |= 0x00020000;
          layoutTitle_ = other.layoutTitle_;
          onChanged();
        }
        if (other.hasLayoutSubTitle()) {
          bitField0_ |= 0x00040000;
          layoutSubTitle_ = other.layoutSubTitle_;
          onChanged();
        }
        if (other.hasContentTemplateCode()) {
          bitField0_ |= 0x00080000;
          contentTemplateCode_ = other.contentTemplateCode_;
          onChanged();
        }
        if (other.hasContentTemplateAutoMatch()) {
          setContentTemplateAutoMatch(other.getContentTemplateAutoMatch());
        }
        if (other.hasDeepLink()) {
          bitField0_ |= 0x00200000;
          deepLink_ = other.deepLink_;
          onChanged();
        }
        if (other.hasMemberType()) {
          bitField0_ |= 0x00400000;
          memberType_ = other.memberType_;
          onChanged();
        }
        if (other.hasMemberChannelId()) {
          bitField0_ |= 0x00800000;
          memberChannelId_ = other.memberChannelId_;
          onChanged();
        }
        if (other.hasHitStrategyId()) {
          bitField0_ |= 0x01000000;
          hitStrategyId_ = other.hitStrategyId_;
          onChanged();
        }
        if (other.hasCacheTime()) {
          setCacheTime(other.getCacheTime());
        }
        if (other.hasShowLine()) {
          setShowLine(other.getShowLine());
        }
        if (other.hasImmerseSwitch()) {
          setImmerseSwitch(other.getImmerseSwitch());
        }
        if (other.hasProgramTypes()) {
          bitField0_ |= 0x10000000;
          programTypes_ = other.programTypes_;
          onChanged();
        }
        if (other.hasImageSwitch()) {
          setImageSwitch(other.getImageSwitch());
        }
        if (sortTypeListBuilder_ == null) {
          if (!other.sortTypeList_.isEmpty()) {
            if (sortTypeList_.isEmpty()) {
              sortTypeList_ = other.sortTypeList_;
              bitField0_ = (bitField0_ & ~0x40000000);
            } else {
              ensureSortTypeListIsMutable();
              sortTypeList_.addAll(other.sortTypeList_);
            }
            onChanged();
          }
        } else {
          if (!other.sortTypeList_.isEmpty()) {
            if (sortTypeListBuilder_.isEmpty()) {
              sortTypeListBuilder_.dispose();
              sortTypeListBuilder_ = null;
              sortTypeList_ = other.sortTypeList_;
              bitField0_ = (bitField0_ & ~0x40000000);
              sortTypeListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSortTypeListFieldBuilder() : null;
            } else {
              sortTypeListBuilder_.addAllMessages(other.sortTypeList_);
            }
          }
        }
        if (other.hasHasMore()) {
          setHasMore(other.getHasMore());
        }
        if (other.hasFavoriteStatus()) {
          setFavoriteStatus(other.getFavoriteStatus());
        }
        if (other.hasRelatedDrawerType()) {
          bitField1_ |= 0x00000002;
          relatedDrawerType_ = other.relatedDrawerType_;
          onChanged();
        }
        if (other.hasRelatedDrawerCode()) {
          bitField1_ |= 0x00000004;
          relatedDrawerCode_ = other.relatedDrawerCode_;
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
        VideoDrawer parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoDrawer) e.getUnfinishedMessage();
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

      private java.util.List<VideoDrawerItem> contents_ =
        java.util.Collections.emptyList();
      private void ensureContentsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contents_ = new java.util.ArrayList<VideoDrawerItem>(contents_);
          bitField0_ |= 0x00000001;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_;

      public java.util.List<VideoDrawerItem> getContentsList() {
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
      public VideoDrawerItem getContents(int index) {
        if (contentsBuilder_ == null) {
          return contents_.get(index);
        } else {
          return contentsBuilder_.getMessage(index);
        }
      }
      public Builder setContents(
          int index, VideoDrawerItem value) {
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
          int index, VideoDrawerItem.Builder builderForValue) {
        if (contentsBuilder_ == null) {
          ensureContentsIsMutable();
          contents_.set(index, builderForValue.build());
          onChanged();
        } else {
          contentsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addContents(VideoDrawerItem value) {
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
          int index, VideoDrawerItem value) {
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
          VideoDrawerItem.Builder builderForValue) {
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
          int index, VideoDrawerItem.Builder builderForValue) {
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
          java.lang.Iterable<? extends VideoDrawerItem> values) {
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
          bitField0_ = (bitField0_ & ~0x00000001);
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
      public VideoDrawerItem.Builder getContentsBuilder(
          int index) {
        return getContentsFieldBuilder().getBuilder(index);
      }
      public VideoDrawerItemOrBuilder getContentsOrBuilder(
          int index) {
        if (contentsBuilder_ == null) {
          return contents_.get(index);  } else {
          return contentsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends VideoDrawerItemOrBuilder> 
           getContentsOrBuilderList() {
        if (contentsBuilder_ != null) {
          return contentsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(contents_);
        }
      }
      public VideoDrawerItem.Builder addContentsBuilder() {
        return getContentsFieldBuilder().addBuilder(
            VideoDrawerItem.getDefaultInstance());
      }
      public VideoDrawerItem.Builder addContentsBuilder(
          int index) {
        return getContentsFieldBuilder().addBuilder(
            index, VideoDrawerItem.getDefaultInstance());
      }
      public java.util.List<VideoDrawerItem.Builder> 
           getContentsBuilderList() {
        return getContentsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> 
          getContentsFieldBuilder() {
        if (contentsBuilder_ == null) {
          contentsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder>(
                  contents_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          contents_ = null;
        }
        return contentsBuilder_;
      }

      private java.lang.Object code_ = "";
      public boolean hasCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getCode() {
        java.lang.Object ref = code_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            code_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCodeBytes() {
        java.lang.Object ref = code_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          code_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        code_ = value;
        onChanged();
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        code_ = getDefaultInstance().getCode();
        onChanged();
        return this;
      }
      public Builder setCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        code_ = value;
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

      private int aiSource_ ;
      public boolean hasAiSource() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getAiSource() {
        return aiSource_;
      }
      public Builder setAiSource(int value) {
        bitField0_ |= 0x00000008;
        aiSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearAiSource() {
        bitField0_ = (bitField0_ & ~0x00000008);
        aiSource_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object dataType_ = "";
      public boolean hasDataType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getDataType() {
        java.lang.Object ref = dataType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dataType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDataTypeBytes() {
        java.lang.Object ref = dataType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dataType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDataType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        dataType_ = value;
        onChanged();
        return this;
      }
      public Builder clearDataType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        dataType_ = getDefaultInstance().getDataType();
        onChanged();
        return this;
      }
      public Builder setDataTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        dataType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object transparent_ = "";
      public boolean hasTransparent() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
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
  bitField0_ |= 0x00000020;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x00000020);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        transparent_ = value;
        onChanged();
        return this;
      }

      private int nextPageIndex_ ;
      public boolean hasNextPageIndex() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getNextPageIndex() {
        return nextPageIndex_;
      }
      public Builder setNextPageIndex(int value) {
        bitField0_ |= 0x00000040;
        nextPageIndex_ = value;
        onChanged();
        return this;
      }
      public Builder clearNextPageIndex() {
        bitField0_ = (bitField0_ & ~0x00000040);
        nextPageIndex_ = 0;
        onChanged();
        return this;
      }

      private boolean showTitle_ ;
      public boolean hasShowTitle() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean getShowTitle() {
        return showTitle_;
      }
      public Builder setShowTitle(boolean value) {
        bitField0_ |= 0x00000080;
        showTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowTitle() {
        bitField0_ = (bitField0_ & ~0x00000080);
        showTitle_ = false;
        onChanged();
        return this;
      }

      private boolean isShowOperationPosition_ ;
      public boolean hasIsShowOperationPosition() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public boolean getIsShowOperationPosition() {
        return isShowOperationPosition_;
      }
      public Builder setIsShowOperationPosition(boolean value) {
        bitField0_ |= 0x00000100;
        isShowOperationPosition_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsShowOperationPosition() {
        bitField0_ = (bitField0_ & ~0x00000100);
        isShowOperationPosition_ = false;
        onChanged();
        return this;
      }

      private int operationPositionType_ ;
      public boolean hasOperationPositionType() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getOperationPositionType() {
        return operationPositionType_;
      }
      public Builder setOperationPositionType(int value) {
        bitField0_ |= 0x00000200;
        operationPositionType_ = value;
        onChanged();
        return this;
      }
      public Builder clearOperationPositionType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        operationPositionType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object operationPositionName_ = "";
      public boolean hasOperationPositionName() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getOperationPositionName() {
        java.lang.Object ref = operationPositionName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            operationPositionName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOperationPositionNameBytes() {
        java.lang.Object ref = operationPositionName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          operationPositionName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOperationPositionName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        operationPositionName_ = value;
        onChanged();
        return this;
      }
      public Builder clearOperationPositionName() {
        bitField0_ = (bitField0_ & ~0x00000400);
        operationPositionName_ = getDefaultInstance().getOperationPositionName();
        onChanged();
        return this;
      }
      public Builder setOperationPositionNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        operationPositionName_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object operationPositionLinkValue_ = "";
      public boolean hasOperationPositionLinkValue() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getOperationPositionLinkValue() {
        java.lang.Object ref = operationPositionLinkValue_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            operationPositionLinkValue_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOperationPositionLinkValueBytes() {
        java.lang.Object ref = operationPositionLinkValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          operationPositionLinkValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOperationPositionLinkValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        operationPositionLinkValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearOperationPositionLinkValue() {
        bitField0_ = (bitField0_ & ~0x00000800);
        operationPositionLinkValue_ = getDefaultInstance().getOperationPositionLinkValue();
        onChanged();
        return this;
      }
      public Builder setOperationPositionLinkValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        operationPositionLinkValue_ = value;
        onChanged();
        return this;
      }

      private int operationPositionLinkType_ ;
      public boolean hasOperationPositionLinkType() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public int getOperationPositionLinkType() {
        return operationPositionLinkType_;
      }
      public Builder setOperationPositionLinkType(int value) {
        bitField0_ |= 0x00001000;
        operationPositionLinkType_ = value;
        onChanged();
        return this;
      }
      public Builder clearOperationPositionLinkType() {
        bitField0_ = (bitField0_ & ~0x00001000);
        operationPositionLinkType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object operationPositionDpLink_ = "";
      public boolean hasOperationPositionDpLink() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public java.lang.String getOperationPositionDpLink() {
        java.lang.Object ref = operationPositionDpLink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            operationPositionDpLink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOperationPositionDpLinkBytes() {
        java.lang.Object ref = operationPositionDpLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          operationPositionDpLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOperationPositionDpLink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        operationPositionDpLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearOperationPositionDpLink() {
        bitField0_ = (bitField0_ & ~0x00002000);
        operationPositionDpLink_ = getDefaultInstance().getOperationPositionDpLink();
        onChanged();
        return this;
      }
      public Builder setOperationPositionDpLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        operationPositionDpLink_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object layoutImgUrl_ = "";
      public boolean hasLayoutImgUrl() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public java.lang.String getLayoutImgUrl() {
        java.lang.Object ref = layoutImgUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            layoutImgUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLayoutImgUrlBytes() {
        java.lang.Object ref = layoutImgUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          layoutImgUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLayoutImgUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        layoutImgUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearLayoutImgUrl() {
        bitField0_ = (bitField0_ & ~0x00004000);
        layoutImgUrl_ = getDefaultInstance().getLayoutImgUrl();
        onChanged();
        return this;
      }
      public Builder setLayoutImgUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        layoutImgUrl_ = value;
        onChanged();
        return this;
      }

      private int layoutImageLinkType_ ;
      public boolean hasLayoutImageLinkType() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public int getLayoutImageLinkType() {
        return layoutImageLinkType_;
      }
      public Builder setLayoutImageLinkType(int value) {
        bitField0_ |= 0x00008000;
        layoutImageLinkType_ = value;
        onChanged();
        return this;
      }
      public Builder clearLayoutImageLinkType() {
        bitField0_ = (bitField0_ & ~0x00008000);
        layoutImageLinkType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object layoutImageLinkValue_ = "";
      public boolean hasLayoutImageLinkValue() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public java.lang.String getLayoutImageLinkValue() {
        java.lang.Object ref = layoutImageLinkValue_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            layoutImageLinkValue_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLayoutImageLinkValueBytes() {
        java.lang.Object ref = layoutImageLinkValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          layoutImageLinkValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLayoutImageLinkValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        layoutImageLinkValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearLayoutImageLinkValue() {
        bitField0_ = (bitField0_ & ~0x00010000);
        layoutImageLinkValue_ = getDefaultInstance().getLayoutImageLinkValue();
        onChanged();
        return this;
      }
      public Builder setLayoutImageLinkValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        layoutImageLinkValue_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object layoutTitle_ = "";
      public boolean hasLayoutTitle() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public java.lang.String getLayoutTitle() {
        java.lang.Object ref = layoutTitle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            layoutTitle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLayoutTitleBytes() {
        java.lang.Object ref = layoutTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          layoutTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLayoutTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        layoutTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearLayoutTitle() {
        bitField0_ = (bitField0_ & ~0x00020000);
        layoutTitle_ = getDefaultInstance().getLayoutTitle();
        onChanged();
        return this;
      }
      public Builder setLayoutTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        layoutTitle_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object layoutSubTitle_ = "";
      public boolean hasLayoutSubTitle() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public java.lang.String getLayoutSubTitle() {
        java.lang.Object ref = layoutSubTitle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            layoutSubTitle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLayoutSubTitleBytes() {
        java.lang.Object ref = layoutSubTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          layoutSubTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLayoutSubTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00040000;
        layoutSubTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearLayoutSubTitle() {
        bitField0_ = (bitField0_ & ~0x00040000);
        layoutSubTitle_ = getDefaultInstance().getLayoutSubTitle();
        onChanged();
        return this;
      }
      public Builder setLayoutSubTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00040000;
        layoutSubTitle_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object contentTemplateCode_ = "";
      public boolean hasContentTemplateCode() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public java.lang.String getContentTemplateCode() {
        java.lang.Object ref = contentTemplateCode_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            contentTemplateCode_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTemplateCodeBytes() {
        java.lang.Object ref = contentTemplateCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          contentTemplateCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setContentTemplateCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        contentTemplateCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentTemplateCode() {
        bitField0_ = (bitField0_ & ~0x00080000);
        contentTemplateCode_ = getDefaultInstance().getContentTemplateCode();
        onChanged();
        return this;
      }
      public Builder setContentTemplateCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        contentTemplateCode_ = value;
        onChanged();
        return this;
      }

      private int contentTemplateAutoMatch_ ;
      public boolean hasContentTemplateAutoMatch() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public int getContentTemplateAutoMatch() {
        return contentTemplateAutoMatch_;
      }
      public Builder setContentTemplateAutoMatch(int value) {
        bitField0_ |= 0x00100000;
        contentTemplateAutoMatch_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentTemplateAutoMatch() {
        bitField0_ = (bitField0_ & ~0x00100000);
        contentTemplateAutoMatch_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object deepLink_ = "";
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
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
  bitField0_ |= 0x00200000;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00200000);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        deepLink_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object memberType_ = "";
      public boolean hasMemberType() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public java.lang.String getMemberType() {
        java.lang.Object ref = memberType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            memberType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMemberTypeBytes() {
        java.lang.Object ref = memberType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          memberType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMemberType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        memberType_ = value;
        onChanged();
        return this;
      }
      public Builder clearMemberType() {
        bitField0_ = (bitField0_ & ~0x00400000);
        memberType_ = getDefaultInstance().getMemberType();
        onChanged();
        return this;
      }
      public Builder setMemberTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        memberType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object memberChannelId_ = "";
      public boolean hasMemberChannelId() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public java.lang.String getMemberChannelId() {
        java.lang.Object ref = memberChannelId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            memberChannelId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMemberChannelIdBytes() {
        java.lang.Object ref = memberChannelId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          memberChannelId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMemberChannelId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        memberChannelId_ = value;
        onChanged();
        return this;
      }
      public Builder clearMemberChannelId() {
        bitField0_ = (bitField0_ & ~0x00800000);
        memberChannelId_ = getDefaultInstance().getMemberChannelId();
        onChanged();
        return this;
      }
      public Builder setMemberChannelIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        memberChannelId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object hitStrategyId_ = "";
      public boolean hasHitStrategyId() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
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
  bitField0_ |= 0x01000000;
        hitStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder clearHitStrategyId() {
        bitField0_ = (bitField0_ & ~0x01000000);
        hitStrategyId_ = getDefaultInstance().getHitStrategyId();
        onChanged();
        return this;
      }
      public Builder setHitStrategyIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        hitStrategyId_ = value;
        onChanged();
        return this;
      }

      private long cacheTime_ ;
      public boolean hasCacheTime() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      public long getCacheTime() {
        return cacheTime_;
      }
      public Builder setCacheTime(long value) {
        bitField0_ |= 0x02000000;
        cacheTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearCacheTime() {
        bitField0_ = (bitField0_ & ~0x02000000);
        cacheTime_ = 0L;
        onChanged();
        return this;
      }

      private int showLine_ ;
      public boolean hasShowLine() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      public int getShowLine() {
        return showLine_;
      }
      public Builder setShowLine(int value) {
        bitField0_ |= 0x04000000;
        showLine_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowLine() {
        bitField0_ = (bitField0_ & ~0x04000000);
        showLine_ = 0;
        onChanged();
        return this;
      }

      private int immerseSwitch_ ;
      public boolean hasImmerseSwitch() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      public int getImmerseSwitch() {
        return immerseSwitch_;
      }
      public Builder setImmerseSwitch(int value) {
        bitField0_ |= 0x08000000;
        immerseSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearImmerseSwitch() {
        bitField0_ = (bitField0_ & ~0x08000000);
        immerseSwitch_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object programTypes_ = "";
      public boolean hasProgramTypes() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }
      public java.lang.String getProgramTypes() {
        java.lang.Object ref = programTypes_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            programTypes_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getProgramTypesBytes() {
        java.lang.Object ref = programTypes_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          programTypes_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setProgramTypes(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x10000000;
        programTypes_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgramTypes() {
        bitField0_ = (bitField0_ & ~0x10000000);
        programTypes_ = getDefaultInstance().getProgramTypes();
        onChanged();
        return this;
      }
      public Builder setProgramTypesBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x10000000;
        programTypes_ = value;
        onChanged();
        return this;
      }

      private int imageSwitch_ ;
      public boolean hasImageSwitch() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }
      public int getImageSwitch() {
        return imageSwitch_;
      }
      public Builder setImageSwitch(int value) {
        bitField0_ |= 0x20000000;
        imageSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearImageSwitch() {
        bitField0_ = (bitField0_ & ~0x20000000);
        imageSwitch_ = 0;
        onChanged();
        return this;
      }

      private java.util.List<SortType> sortTypeList_ =
        java.util.Collections.emptyList();
      private void ensureSortTypeListIsMutable() {
        if (!((bitField0_ & 0x40000000) == 0x40000000)) {
          sortTypeList_ = new java.util.ArrayList<SortType>(sortTypeList_);
          bitField0_ |= 0x40000000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_;

      public java.util.List<SortType> getSortTypeListList() {
        if (sortTypeListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(sortTypeList_);
        } else {
          return sortTypeListBuilder_.getMessageList();
        }
      }
      public int getSortTypeListCount() {
        if (sortTypeListBuilder_ == null) {
          return sortTypeList_.size();
        } else {
          return sortTypeListBuilder_.getCount();
        }
      }
      public SortType getSortTypeList(int index) {
        if (sortTypeListBuilder_ == null) {
          return sortTypeList_.get(index);
        } else {
          return sortTypeListBuilder_.getMessage(index);
        }
      }
      public Builder setSortTypeList(
          int index, SortType value) {
        if (sortTypeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSortTypeListIsMutable();
          sortTypeList_.set(index, value);
          onChanged();
        } else {
          sortTypeListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSortTypeList(
          int index, SortType.Builder builderForValue) {
        if (sortTypeListBuilder_ == null) {
          ensureSortTypeListIsMutable();
          sortTypeList_.set(index, builderForValue.build());
          onChanged();
        } else {
          sortTypeListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSortTypeList(SortType value) {
        if (sortTypeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSortTypeListIsMutable();
          sortTypeList_.add(value);
          onChanged();
        } else {
          sortTypeListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSortTypeList(
          int index, SortType value) {
        if (sortTypeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSortTypeListIsMutable();
          sortTypeList_.add(index, value);
          onChanged();
        } else {
          sortTypeListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSortTypeList(
          SortType.Builder builderForValue) {
        if (sortTypeListBuilder_ == null) {
          ensureSortTypeListIsMutable();
          sortTypeList_.add(builderForValue.build());
          onChanged();
        } else {
          sortTypeListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSortTypeList(
          int index, SortType.Builder builderForValue) {
        if (sortTypeListBuilder_ == null) {
          ensureSortTypeListIsMutable();
          sortTypeList_.add(index, builderForValue.build());
          onChanged();
        } else {
          sortTypeListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSortTypeList(
          java.lang.Iterable<? extends SortType> values) {
        if (sortTypeListBuilder_ == null) {
          ensureSortTypeListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, sortTypeList_);
          onChanged();
        } else {
          sortTypeListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearSortTypeList() {
        if (sortTypeListBuilder_ == null) {
          sortTypeList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x40000000);
          onChanged();
        } else {
          sortTypeListBuilder_.clear();
        }
        return this;
      }
      public Builder removeSortTypeList(int index) {
        if (sortTypeListBuilder_ == null) {
          ensureSortTypeListIsMutable();
          sortTypeList_.remove(index);
          onChanged();
        } else {
          sortTypeListBuilder_.remove(index);
        }
        return this;
      }
      public SortType.Builder getSortTypeListBuilder(
          int index) {
        return getSortTypeListFieldBuilder().getBuilder(index);
      }
      public SortTypeOrBuilder getSortTypeListOrBuilder(
          int index) {
        if (sortTypeListBuilder_ == null) {
          return sortTypeList_.get(index);  } else {
          return sortTypeListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends SortTypeOrBuilder> 
           getSortTypeListOrBuilderList() {
        if (sortTypeListBuilder_ != null) {
          return sortTypeListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(sortTypeList_);
        }
      }
      public SortType.Builder addSortTypeListBuilder() {
        return getSortTypeListFieldBuilder().addBuilder(
            SortType.getDefaultInstance());
      }
      public SortType.Builder addSortTypeListBuilder(
          int index) {
        return getSortTypeListFieldBuilder().addBuilder(
            index, SortType.getDefaultInstance());
      }
      public java.util.List<SortType.Builder> 
           getSortTypeListBuilderList() {
        return getSortTypeListFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          SortType, SortType.Builder, SortTypeOrBuilder> 
          getSortTypeListFieldBuilder() {
        if (sortTypeListBuilder_ == null) {
          sortTypeListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              SortType, SortType.Builder, SortTypeOrBuilder>(
                  sortTypeList_,
                  ((bitField0_ & 0x40000000) == 0x40000000),
                  getParentForChildren(),
                  isClean());
          sortTypeList_ = null;
        }
        return sortTypeListBuilder_;
      }

      private boolean hasMore_ ;
      public boolean hasHasMore() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }
      public boolean getHasMore() {
        return hasMore_;
      }
      public Builder setHasMore(boolean value) {
        bitField0_ |= 0x80000000;
        hasMore_ = value;
        onChanged();
        return this;
      }
      public Builder clearHasMore() {
        bitField0_ = (bitField0_ & ~0x80000000);
        hasMore_ = false;
        onChanged();
        return this;
      }

      private int favoriteStatus_ ;
      public boolean hasFavoriteStatus() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }
      public int getFavoriteStatus() {
        return favoriteStatus_;
      }
      public Builder setFavoriteStatus(int value) {
        bitField1_ |= 0x00000001;
        favoriteStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearFavoriteStatus() {
        bitField1_ = (bitField1_ & ~0x00000001);
        favoriteStatus_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object relatedDrawerType_ = "";
      public boolean hasRelatedDrawerType() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getRelatedDrawerType() {
        java.lang.Object ref = relatedDrawerType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            relatedDrawerType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRelatedDrawerTypeBytes() {
        java.lang.Object ref = relatedDrawerType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          relatedDrawerType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRelatedDrawerType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000002;
        relatedDrawerType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelatedDrawerType() {
        bitField1_ = (bitField1_ & ~0x00000002);
        relatedDrawerType_ = getDefaultInstance().getRelatedDrawerType();
        onChanged();
        return this;
      }
      public Builder setRelatedDrawerTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000002;
        relatedDrawerType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object relatedDrawerCode_ = "";
      public boolean hasRelatedDrawerCode() {
        return ((bitField1_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getRelatedDrawerCode() {
        java.lang.Object ref = relatedDrawerCode_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            relatedDrawerCode_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRelatedDrawerCodeBytes() {
        java.lang.Object ref = relatedDrawerCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          relatedDrawerCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRelatedDrawerCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000004;
        relatedDrawerCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelatedDrawerCode() {
        bitField1_ = (bitField1_ & ~0x00000004);
        relatedDrawerCode_ = getDefaultInstance().getRelatedDrawerCode();
        onChanged();
        return this;
      }
      public Builder setRelatedDrawerCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000004;
        relatedDrawerCode_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoDrawer(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoDrawerItemOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    com.google.protobuf.ProtocolStringList
        getTypeList();
    int getTypeCount();
    java.lang.String getType(int index);
    com.google.protobuf.ByteString
        getTypeBytes(int index);
    boolean hasVideoArticle();
    com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle getVideoArticle();
    com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder getVideoArticleOrBuilder();
    boolean hasSdkAd();
    com.heytap.video.pb.ad.PbAdSdk.SdkAd getSdkAd();
    com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder getSdkAdOrBuilder();
    boolean hasMixAd();
    com.heytap.video.pb.ad.PbAdMix.MixAd getMixAd();
    com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder getMixAdOrBuilder();
    boolean hasFeedsAd();
    com.heytap.video.pb.ad.PbAdFeeds.FeedsAd getFeedsAd();
    com.heytap.video.pb.ad.PbAdFeeds.FeedsAdOrBuilder getFeedsAdOrBuilder();
    boolean hasLiveAd();
    com.heytap.video.pb.ad.PbAdFeeds.LiveAd getLiveAd();
    com.heytap.video.pb.ad.PbAdFeeds.LiveAdOrBuilder getLiveAdOrBuilder();
    boolean hasSowingInfo();
    com.heytap.video.pb.common.PbSowingInfo.SowingInfo getSowingInfo();
    com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder getSowingInfoOrBuilder();
    boolean hasIconGroup();
    com.heytap.video.pb.common.PbIconGroup.IconGroup getIconGroup();
    com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder getIconGroupOrBuilder();
    boolean hasDouyinLive();
    com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom getDouyinLive();
    com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoomOrBuilder getDouyinLiveOrBuilder();
    boolean hasSlideTopic();
    com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle getSlideTopic();
    com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder getSlideTopicOrBuilder();
    boolean hasInterests();
    com.heytap.video.pb.common.PbInterests.Interests getInterests();
    com.heytap.video.pb.common.PbInterests.InterestsOrBuilder getInterestsOrBuilder();
    boolean hasLvDrawerItemVO();
    com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO getLvDrawerItemVO();
    com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder getLvDrawerItemVOOrBuilder();
    java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> 
        getLvSlideRankDrawerVOList();
    com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO getLvSlideRankDrawerVO(int index);
    int getLvSlideRankDrawerVOCount();
    java.util.List<? extends com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> 
        getLvSlideRankDrawerVOOrBuilderList();
    com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder getLvSlideRankDrawerVOOrBuilder(
        int index);
    boolean hasVipChannelVO();
    com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO getVipChannelVO();
    com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder getVipChannelVOOrBuilder();
    boolean hasEllatiaVO();
    com.heytap.video.pb.common.PbEllatia.EllatiaVO getEllatiaVO();
    com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder getEllatiaVOOrBuilder();
    boolean hasLvOperationCardDrawerVO();
    com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO getLvOperationCardDrawerVO();
    com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder getLvOperationCardDrawerVOOrBuilder();
    boolean hasEllatiaCardVO();
    com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO getEllatiaCardVO();
    com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder getEllatiaCardVOOrBuilder();
    boolean hasDuanjuVo();
    com.heytap.video.pb.common.PbDuanju.DuanjuVo getDuanjuVo();
    com.heytap.video.pb.common.PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder();
    boolean hasEllatiaHistoryVo();
    com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo getEllatiaHistoryVo();
    com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder getEllatiaHistoryVoOrBuilder();
    boolean hasDuanjuSlideRankVo();
    com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo getDuanjuSlideRankVo();
    com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVoOrBuilder getDuanjuSlideRankVoOrBuilder();
    boolean hasCategoryItemVo();
    com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo getCategoryItemVo();
    com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder getCategoryItemVoOrBuilder();
    boolean hasUnionSdkAd();
    com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd getUnionSdkAd();
    com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder getUnionSdkAdOrBuilder();
  }
  public static final class VideoDrawerItem extends
      com.google.protobuf.GeneratedMessage implements
      VideoDrawerItemOrBuilder {
    private VideoDrawerItem(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoDrawerItem(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoDrawerItem defaultInstance;
    public static VideoDrawerItem getDefaultInstance() {
      return defaultInstance;
    }

    public VideoDrawerItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoDrawerItem(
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
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                type_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              type_.add(bs);
              break;
            }
            case 18: {
              com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = videoArticle_.toBuilder();
              }
              videoArticle_ = input.readMessage(com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(videoArticle_);
                videoArticle_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 26: {
              com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = sdkAd_.toBuilder();
              }
              sdkAd_ = input.readMessage(com.heytap.video.pb.ad.PbAdSdk.SdkAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(sdkAd_);
                sdkAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 34: {
              com.heytap.video.pb.ad.PbAdMix.MixAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = mixAd_.toBuilder();
              }
              mixAd_ = input.readMessage(com.heytap.video.pb.ad.PbAdMix.MixAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(mixAd_);
                mixAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 42: {
              com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = feedsAd_.toBuilder();
              }
              feedsAd_ = input.readMessage(com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(feedsAd_);
                feedsAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 50: {
              com.heytap.video.pb.ad.PbAdFeeds.LiveAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = liveAd_.toBuilder();
              }
              liveAd_ = input.readMessage(com.heytap.video.pb.ad.PbAdFeeds.LiveAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(liveAd_);
                liveAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            case 58: {
              com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = sowingInfo_.toBuilder();
              }
              sowingInfo_ = input.readMessage(com.heytap.video.pb.common.PbSowingInfo.SowingInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(sowingInfo_);
                sowingInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            case 66: {
              com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) == 0x00000040)) {
                subBuilder = iconGroup_.toBuilder();
              }
              iconGroup_ = input.readMessage(com.heytap.video.pb.common.PbIconGroup.IconGroup.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(iconGroup_);
                iconGroup_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            case 74: {
              com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = douyinLive_.toBuilder();
              }
              douyinLive_ = input.readMessage(com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(douyinLive_);
                douyinLive_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            case 82: {
              com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                subBuilder = slideTopic_.toBuilder();
              }
              slideTopic_ = input.readMessage(com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(slideTopic_);
                slideTopic_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            case 90: {
              com.heytap.video.pb.common.PbInterests.Interests.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) == 0x00000200)) {
                subBuilder = interests_.toBuilder();
              }
              interests_ = input.readMessage(com.heytap.video.pb.common.PbInterests.Interests.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(interests_);
                interests_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            case 98: {
              com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = lvDrawerItemVO_.toBuilder();
              }
              lvDrawerItemVO_ = input.readMessage(com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lvDrawerItemVO_);
                lvDrawerItemVO_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            case 106: {
              if (!((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                lvSlideRankDrawerVO_ = new java.util.ArrayList<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO>();
                mutable_bitField0_ |= 0x00001000;
              }
              lvSlideRankDrawerVO_.add(input.readMessage(com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.PARSER, extensionRegistry));
              break;
            }
            case 114: {
              com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) == 0x00000800)) {
                subBuilder = vipChannelVO_.toBuilder();
              }
              vipChannelVO_ = input.readMessage(com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(vipChannelVO_);
                vipChannelVO_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            case 122: {
              com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = ellatiaVO_.toBuilder();
              }
              ellatiaVO_ = input.readMessage(com.heytap.video.pb.common.PbEllatia.EllatiaVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ellatiaVO_);
                ellatiaVO_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
            case 130: {
              com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder subBuilder = null;
              if (((bitField0_ & 0x00002000) == 0x00002000)) {
                subBuilder = lvOperationCardDrawerVO_.toBuilder();
              }
              lvOperationCardDrawerVO_ = input.readMessage(com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lvOperationCardDrawerVO_);
                lvOperationCardDrawerVO_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00002000;
              break;
            }
            case 138: {
              com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder subBuilder = null;
              if (((bitField0_ & 0x00004000) == 0x00004000)) {
                subBuilder = ellatiaCardVO_.toBuilder();
              }
              ellatiaCardVO_ = input.readMessage(com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ellatiaCardVO_);
                ellatiaCardVO_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00004000;
              break;
            }
            case 146: {
              com.heytap.video.pb.common.PbDuanju.DuanjuVo.Builder subBuilder = null;
              if (((bitField0_ & 0x00008000) == 0x00008000)) {
                subBuilder = duanjuVo_.toBuilder();
              }
              duanjuVo_ = input.readMessage(com.heytap.video.pb.common.PbDuanju.DuanjuVo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(duanjuVo_);
                duanjuVo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00008000;
              break;
            }
            case 154: {
              com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder subBuilder = null;
              if (((bitField0_ & 0x00010000) == 0x00010000)) {
                subBuilder = ellatiaHistoryVo_.toBuilder();
              }
              ellatiaHistoryVo_ = input.readMessage(com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ellatiaHistoryVo_);
                ellatiaHistoryVo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00010000;
              break;
            }
            case 162: {
              com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.Builder subBuilder = null;
              if (((bitField0_ & 0x00020000) == 0x00020000)) {
                subBuilder = duanjuSlideRankVo_.toBuilder();
              }
              duanjuSlideRankVo_ = input.readMessage(com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(duanjuSlideRankVo_);
                duanjuSlideRankVo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00020000;
              break;
            }
            case 170: {
              com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.Builder subBuilder = null;
              if (((bitField0_ & 0x00040000) == 0x00040000)) {
                subBuilder = categoryItemVo_.toBuilder();
              }
              categoryItemVo_ = input.readMessage(com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(categoryItemVo_);
                categoryItemVo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00040000;
              break;
            }
            case 178: {
              com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00080000) == 0x00080000)) {
                subBuilder = unionSdkAd_.toBuilder();
              }
              unionSdkAd_ = input.readMessage(com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(unionSdkAd_);
                unionSdkAd_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00080000;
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
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          type_ = type_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
          lvSlideRankDrawerVO_ = java.util.Collections.unmodifiableList(lvSlideRankDrawerVO_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoDrawerItem.class, VideoDrawerItem.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoDrawerItem> PARSER =
        new com.google.protobuf.AbstractParser<VideoDrawerItem>() {
      public VideoDrawerItem parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoDrawerItem(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoDrawerItem> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private com.google.protobuf.LazyStringList type_;
    public com.google.protobuf.ProtocolStringList
        getTypeList() {
      return type_;
    }
    public int getTypeCount() {
      return type_.size();
    }
    public java.lang.String getType(int index) {
      return type_.get(index);
    }
    public com.google.protobuf.ByteString
        getTypeBytes(int index) {
      return type_.getByteString(index);
    }

    public static final int VIDEOARTICLE_FIELD_NUMBER = 2;
    private com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle videoArticle_;
    public boolean hasVideoArticle() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle getVideoArticle() {
      return videoArticle_;
    }
    public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder getVideoArticleOrBuilder() {
      return videoArticle_;
    }

    public static final int SDKAD_FIELD_NUMBER = 3;
    private com.heytap.video.pb.ad.PbAdSdk.SdkAd sdkAd_;
    public boolean hasSdkAd() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.heytap.video.pb.ad.PbAdSdk.SdkAd getSdkAd() {
      return sdkAd_;
    }
    public com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder getSdkAdOrBuilder() {
      return sdkAd_;
    }

    public static final int MIXAD_FIELD_NUMBER = 4;
    private com.heytap.video.pb.ad.PbAdMix.MixAd mixAd_;
    public boolean hasMixAd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public com.heytap.video.pb.ad.PbAdMix.MixAd getMixAd() {
      return mixAd_;
    }
    public com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder getMixAdOrBuilder() {
      return mixAd_;
    }

    public static final int FEEDSAD_FIELD_NUMBER = 5;
    private com.heytap.video.pb.ad.PbAdFeeds.FeedsAd feedsAd_;
    public boolean hasFeedsAd() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public com.heytap.video.pb.ad.PbAdFeeds.FeedsAd getFeedsAd() {
      return feedsAd_;
    }
    public com.heytap.video.pb.ad.PbAdFeeds.FeedsAdOrBuilder getFeedsAdOrBuilder() {
      return feedsAd_;
    }

    public static final int LIVEAD_FIELD_NUMBER = 6;
    private com.heytap.video.pb.ad.PbAdFeeds.LiveAd liveAd_;
    public boolean hasLiveAd() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.heytap.video.pb.ad.PbAdFeeds.LiveAd getLiveAd() {
      return liveAd_;
    }
    public com.heytap.video.pb.ad.PbAdFeeds.LiveAdOrBuilder getLiveAdOrBuilder() {
      return liveAd_;
    }

    public static final int SOWINGINFO_FIELD_NUMBER = 7;
    private com.heytap.video.pb.common.PbSowingInfo.SowingInfo sowingInfo_;
    public boolean hasSowingInfo() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public com.heytap.video.pb.common.PbSowingInfo.SowingInfo getSowingInfo() {
      return sowingInfo_;
    }
    public com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder getSowingInfoOrBuilder() {
      return sowingInfo_;
    }

    public static final int ICONGROUP_FIELD_NUMBER = 8;
    private com.heytap.video.pb.common.PbIconGroup.IconGroup iconGroup_;
    public boolean hasIconGroup() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public com.heytap.video.pb.common.PbIconGroup.IconGroup getIconGroup() {
      return iconGroup_;
    }
    public com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder getIconGroupOrBuilder() {
      return iconGroup_;
    }

    public static final int DOUYINLIVE_FIELD_NUMBER = 9;
    private com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom douyinLive_;
    public boolean hasDouyinLive() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom getDouyinLive() {
      return douyinLive_;
    }
    public com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoomOrBuilder getDouyinLiveOrBuilder() {
      return douyinLive_;
    }

    public static final int SLIDETOPIC_FIELD_NUMBER = 10;
    private com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle slideTopic_;
    public boolean hasSlideTopic() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle getSlideTopic() {
      return slideTopic_;
    }
    public com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder getSlideTopicOrBuilder() {
      return slideTopic_;
    }

    public static final int INTERESTS_FIELD_NUMBER = 11;
    private com.heytap.video.pb.common.PbInterests.Interests interests_;
    public boolean hasInterests() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public com.heytap.video.pb.common.PbInterests.Interests getInterests() {
      return interests_;
    }
    public com.heytap.video.pb.common.PbInterests.InterestsOrBuilder getInterestsOrBuilder() {
      return interests_;
    }

    public static final int LVDRAWERITEMVO_FIELD_NUMBER = 12;
    private com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_;
    public boolean hasLvDrawerItemVO() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO getLvDrawerItemVO() {
      return lvDrawerItemVO_;
    }
    public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder getLvDrawerItemVOOrBuilder() {
      return lvDrawerItemVO_;
    }

    public static final int LVSLIDERANKDRAWERVO_FIELD_NUMBER = 13;
    private java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
    public java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> getLvSlideRankDrawerVOList() {
      return lvSlideRankDrawerVO_;
    }
    public java.util.List<? extends com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> 
        getLvSlideRankDrawerVOOrBuilderList() {
      return lvSlideRankDrawerVO_;
    }
    public int getLvSlideRankDrawerVOCount() {
      return lvSlideRankDrawerVO_.size();
    }
    public com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO getLvSlideRankDrawerVO(int index) {
      return lvSlideRankDrawerVO_.get(index);
    }
    public com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder getLvSlideRankDrawerVOOrBuilder(
        int index) {
      return lvSlideRankDrawerVO_.get(index);
    }

    public static final int VIPCHANNELVO_FIELD_NUMBER = 14;
    private com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO vipChannelVO_;
    public boolean hasVipChannelVO() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO getVipChannelVO() {
      return vipChannelVO_;
    }
    public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder getVipChannelVOOrBuilder() {
      return vipChannelVO_;
    }

    public static final int ELLATIAVO_FIELD_NUMBER = 15;
    private com.heytap.video.pb.common.PbEllatia.EllatiaVO ellatiaVO_;
    public boolean hasEllatiaVO() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public com.heytap.video.pb.common.PbEllatia.EllatiaVO getEllatiaVO() {
      return ellatiaVO_;
    }
    public com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder getEllatiaVOOrBuilder() {
      return ellatiaVO_;
    }

    public static final int LVOPERATIONCARDDRAWERVO_FIELD_NUMBER = 16;
    private com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_;
    public boolean hasLvOperationCardDrawerVO() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO getLvOperationCardDrawerVO() {
      return lvOperationCardDrawerVO_;
    }
    public com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder getLvOperationCardDrawerVOOrBuilder() {
      return lvOperationCardDrawerVO_;
    }

    public static final int ELLATIACARDVO_FIELD_NUMBER = 17;
    private com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
    public boolean hasEllatiaCardVO() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO getEllatiaCardVO() {
      return ellatiaCardVO_;
    }
    public com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder getEllatiaCardVOOrBuilder() {
      return ellatiaCardVO_;
    }

    public static final int DUANJUVO_FIELD_NUMBER = 18;
    private com.heytap.video.pb.common.PbDuanju.DuanjuVo duanjuVo_;
    public boolean hasDuanjuVo() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public com.heytap.video.pb.common.PbDuanju.DuanjuVo getDuanjuVo() {
      return duanjuVo_;
    }
    public com.heytap.video.pb.common.PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
      return duanjuVo_;
    }

    public static final int ELLATIAHISTORYVO_FIELD_NUMBER = 19;
    private com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
    public boolean hasEllatiaHistoryVo() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo getEllatiaHistoryVo() {
      return ellatiaHistoryVo_;
    }
    public com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder getEllatiaHistoryVoOrBuilder() {
      return ellatiaHistoryVo_;
    }

    public static final int DUANJUSLIDERANKVO_FIELD_NUMBER = 20;
    private com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_;
    public boolean hasDuanjuSlideRankVo() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo getDuanjuSlideRankVo() {
      return duanjuSlideRankVo_;
    }
    public com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVoOrBuilder getDuanjuSlideRankVoOrBuilder() {
      return duanjuSlideRankVo_;
    }

    public static final int CATEGORYITEMVO_FIELD_NUMBER = 21;
    private com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_;
    public boolean hasCategoryItemVo() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo getCategoryItemVo() {
      return categoryItemVo_;
    }
    public com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder getCategoryItemVoOrBuilder() {
      return categoryItemVo_;
    }

    public static final int UNIONSDKAD_FIELD_NUMBER = 22;
    private com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd unionSdkAd_;
    public boolean hasUnionSdkAd() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd getUnionSdkAd() {
      return unionSdkAd_;
    }
    public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder getUnionSdkAdOrBuilder() {
      return unionSdkAd_;
    }

    private void initFields() {
      type_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      videoArticle_ = com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.getDefaultInstance();
      sdkAd_ = com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance();
      mixAd_ = com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance();
      feedsAd_ = com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.getDefaultInstance();
      liveAd_ = com.heytap.video.pb.ad.PbAdFeeds.LiveAd.getDefaultInstance();
      sowingInfo_ = com.heytap.video.pb.common.PbSowingInfo.SowingInfo.getDefaultInstance();
      iconGroup_ = com.heytap.video.pb.common.PbIconGroup.IconGroup.getDefaultInstance();
      douyinLive_ = com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
      slideTopic_ = com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
      interests_ = com.heytap.video.pb.common.PbInterests.Interests.getDefaultInstance();
      lvDrawerItemVO_ = com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
      lvSlideRankDrawerVO_ = java.util.Collections.emptyList();
      vipChannelVO_ = com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.getDefaultInstance();
      ellatiaVO_ = com.heytap.video.pb.common.PbEllatia.EllatiaVO.getDefaultInstance();
      lvOperationCardDrawerVO_ = com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
      ellatiaCardVO_ = com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
      duanjuVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuVo.getDefaultInstance();
      ellatiaHistoryVo_ = com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
      duanjuSlideRankVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
      categoryItemVo_ = com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();
      unionSdkAd_ = com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance();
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
      for (int i = 0; i < type_.size(); i++) {
        output.writeBytes(1, type_.getByteString(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, videoArticle_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, sdkAd_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(4, mixAd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(5, feedsAd_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(6, liveAd_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(7, sowingInfo_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(8, iconGroup_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(9, douyinLive_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(10, slideTopic_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(11, interests_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(12, lvDrawerItemVO_);
      }
      for (int i = 0; i < lvSlideRankDrawerVO_.size(); i++) {
        output.writeMessage(13, lvSlideRankDrawerVO_.get(i));
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(14, vipChannelVO_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(15, ellatiaVO_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeMessage(16, lvOperationCardDrawerVO_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeMessage(17, ellatiaCardVO_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeMessage(18, duanjuVo_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeMessage(19, ellatiaHistoryVo_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeMessage(20, duanjuSlideRankVo_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeMessage(21, categoryItemVo_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeMessage(22, unionSdkAd_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < type_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(type_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(1) * getTypeList().size();
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, videoArticle_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, sdkAd_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, mixAd_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, feedsAd_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, liveAd_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, sowingInfo_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, iconGroup_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, douyinLive_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, slideTopic_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, interests_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, lvDrawerItemVO_);
      }
      for (int i = 0; i < lvSlideRankDrawerVO_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, lvSlideRankDrawerVO_.get(i));
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(14, vipChannelVO_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(15, ellatiaVO_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(16, lvOperationCardDrawerVO_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(17, ellatiaCardVO_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(18, duanjuVo_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(19, ellatiaHistoryVo_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(20, duanjuSlideRankVo_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(21, categoryItemVo_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(22, unionSdkAd_);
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

    public static VideoDrawerItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDrawerItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDrawerItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoDrawerItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoDrawerItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDrawerItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoDrawerItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoDrawerItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoDrawerItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoDrawerItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoDrawerItem prototype) {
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
        VideoDrawerItemOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoDrawerItem.class, VideoDrawerItem.Builder.class);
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
          getVideoArticleFieldBuilder();
          getSdkAdFieldBuilder();
          getMixAdFieldBuilder();
          getFeedsAdFieldBuilder();
          getLiveAdFieldBuilder();
          getSowingInfoFieldBuilder();
          getIconGroupFieldBuilder();
          getDouyinLiveFieldBuilder();
          getSlideTopicFieldBuilder();
          getInterestsFieldBuilder();
          getLvDrawerItemVOFieldBuilder();
          getLvSlideRankDrawerVOFieldBuilder();
          getVipChannelVOFieldBuilder();
          getEllatiaVOFieldBuilder();
          getLvOperationCardDrawerVOFieldBuilder();
          getEllatiaCardVOFieldBuilder();
          getDuanjuVoFieldBuilder();
          getEllatiaHistoryVoFieldBuilder();
          getDuanjuSlideRankVoFieldBuilder();
          getCategoryItemVoFieldBuilder();
          getUnionSdkAdFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        type_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (videoArticleBuilder_ == null) {
          videoArticle_ = com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.getDefaultInstance();
        } else {
          videoArticleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (sdkAdBuilder_ == null) {
          sdkAd_ = com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance();
        } else {
          sdkAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (mixAdBuilder_ == null) {
          mixAd_ = com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance();
        } else {
          mixAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (feedsAdBuilder_ == null) {
          feedsAd_ = com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.getDefaultInstance();
        } else {
          feedsAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (liveAdBuilder_ == null) {
          liveAd_ = com.heytap.video.pb.ad.PbAdFeeds.LiveAd.getDefaultInstance();
        } else {
          liveAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (sowingInfoBuilder_ == null) {
          sowingInfo_ = com.heytap.video.pb.common.PbSowingInfo.SowingInfo.getDefaultInstance();
        } else {
          sowingInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        if (iconGroupBuilder_ == null) {
          iconGroup_ = com.heytap.video.pb.common.PbIconGroup.IconGroup.getDefaultInstance();
        } else {
          iconGroupBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        if (douyinLiveBuilder_ == null) {
          douyinLive_ = com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
        } else {
          douyinLiveBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        if (slideTopicBuilder_ == null) {
          slideTopic_ = com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
        } else {
          slideTopicBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        if (interestsBuilder_ == null) {
          interests_ = com.heytap.video.pb.common.PbInterests.Interests.getDefaultInstance();
        } else {
          interestsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (lvDrawerItemVOBuilder_ == null) {
          lvDrawerItemVO_ = com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
        } else {
          lvDrawerItemVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        if (lvSlideRankDrawerVOBuilder_ == null) {
          lvSlideRankDrawerVO_ = java.util.Collections.emptyList();
        } else {
          lvSlideRankDrawerVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        if (vipChannelVOBuilder_ == null) {
          vipChannelVO_ = com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.getDefaultInstance();
        } else {
          vipChannelVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        if (ellatiaVOBuilder_ == null) {
          ellatiaVO_ = com.heytap.video.pb.common.PbEllatia.EllatiaVO.getDefaultInstance();
        } else {
          ellatiaVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        if (lvOperationCardDrawerVOBuilder_ == null) {
          lvOperationCardDrawerVO_ = com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
        } else {
          lvOperationCardDrawerVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00008000);
        if (ellatiaCardVOBuilder_ == null) {
          ellatiaCardVO_ = com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
        } else {
          ellatiaCardVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        if (duanjuVoBuilder_ == null) {
          duanjuVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuVo.getDefaultInstance();
        } else {
          duanjuVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        if (ellatiaHistoryVoBuilder_ == null) {
          ellatiaHistoryVo_ = com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
        } else {
          ellatiaHistoryVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        if (duanjuSlideRankVoBuilder_ == null) {
          duanjuSlideRankVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
        } else {
          duanjuSlideRankVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        if (categoryItemVoBuilder_ == null) {
          categoryItemVo_ = com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();
        } else {
          categoryItemVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00100000);
        if (unionSdkAdBuilder_ == null) {
          unionSdkAd_ = com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance();
        } else {
          unionSdkAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor;
      }

      public VideoDrawerItem getDefaultInstanceForType() {
        return VideoDrawerItem.getDefaultInstance();
      }

      public VideoDrawerItem build() {
        VideoDrawerItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoDrawerItem buildPartial() {
        VideoDrawerItem result = new VideoDrawerItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          type_ = type_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        if (videoArticleBuilder_ == null) {
          result.videoArticle_ = videoArticle_;
        } else {
          result.videoArticle_ = videoArticleBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        if (sdkAdBuilder_ == null) {
          result.sdkAd_ = sdkAd_;
        } else {
          result.sdkAd_ = sdkAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        if (mixAdBuilder_ == null) {
          result.mixAd_ = mixAd_;
        } else {
          result.mixAd_ = mixAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        if (feedsAdBuilder_ == null) {
          result.feedsAd_ = feedsAd_;
        } else {
          result.feedsAd_ = feedsAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        if (liveAdBuilder_ == null) {
          result.liveAd_ = liveAd_;
        } else {
          result.liveAd_ = liveAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        if (sowingInfoBuilder_ == null) {
          result.sowingInfo_ = sowingInfo_;
        } else {
          result.sowingInfo_ = sowingInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        if (iconGroupBuilder_ == null) {
          result.iconGroup_ = iconGroup_;
        } else {
          result.iconGroup_ = iconGroupBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        if (douyinLiveBuilder_ == null) {
          result.douyinLive_ = douyinLive_;
        } else {
          result.douyinLive_ = douyinLiveBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        if (slideTopicBuilder_ == null) {
          result.slideTopic_ = slideTopic_;
        } else {
          result.slideTopic_ = slideTopicBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        if (interestsBuilder_ == null) {
          result.interests_ = interests_;
        } else {
          result.interests_ = interestsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000400;
        }
        if (lvDrawerItemVOBuilder_ == null) {
          result.lvDrawerItemVO_ = lvDrawerItemVO_;
        } else {
          result.lvDrawerItemVO_ = lvDrawerItemVOBuilder_.build();
        }
        if (lvSlideRankDrawerVOBuilder_ == null) {
          if (((bitField0_ & 0x00001000) == 0x00001000)) {
            lvSlideRankDrawerVO_ = java.util.Collections.unmodifiableList(lvSlideRankDrawerVO_);
            bitField0_ = (bitField0_ & ~0x00001000);
          }
          result.lvSlideRankDrawerVO_ = lvSlideRankDrawerVO_;
        } else {
          result.lvSlideRankDrawerVO_ = lvSlideRankDrawerVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        if (vipChannelVOBuilder_ == null) {
          result.vipChannelVO_ = vipChannelVO_;
        } else {
          result.vipChannelVO_ = vipChannelVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (ellatiaVOBuilder_ == null) {
          result.ellatiaVO_ = ellatiaVO_;
        } else {
          result.ellatiaVO_ = ellatiaVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00002000;
        }
        if (lvOperationCardDrawerVOBuilder_ == null) {
          result.lvOperationCardDrawerVO_ = lvOperationCardDrawerVO_;
        } else {
          result.lvOperationCardDrawerVO_ = lvOperationCardDrawerVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00004000;
        }
        if (ellatiaCardVOBuilder_ == null) {
          result.ellatiaCardVO_ = ellatiaCardVO_;
        } else {
          result.ellatiaCardVO_ = ellatiaCardVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00008000;
        }
        if (duanjuVoBuilder_ == null) {
          result.duanjuVo_ = duanjuVo_;
        } else {
          result.duanjuVo_ = duanjuVoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00010000;
        }
        if (ellatiaHistoryVoBuilder_ == null) {
          result.ellatiaHistoryVo_ = ellatiaHistoryVo_;
        } else {
          result.ellatiaHistoryVo_ = ellatiaHistoryVoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00020000;
        }
        if (duanjuSlideRankVoBuilder_ == null) {
          result.duanjuSlideRankVo_ = duanjuSlideRankVo_;
        } else {
          result.duanjuSlideRankVo_ = duanjuSlideRankVoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00040000;
        }
        if (categoryItemVoBuilder_ == null) {
          result.categoryItemVo_ = categoryItemVo_;
        } else {
          result.categoryItemVo_ = categoryItemVoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00080000;
        }
        if (unionSdkAdBuilder_ == null) {
          result.unionSdkAd_ = unionSdkAd_;
        } else {
          result.unionSdkAd_ = unionSdkAdBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoDrawerItem) {
          return mergeFrom((VideoDrawerItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoDrawerItem other) {
        if (other == VideoDrawerItem.getDefaultInstance()) return this;
        if (!other.type_.isEmpty()) {
          if (type_.isEmpty()) {
            type_ = other.type_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureTypeIsMutable();
            type_.addAll(other.type_);
          }
          onChanged();
        }
        if (other.hasVideoArticle()) {
          mergeVideoArticle(other.getVideoArticle());
        }
        if (other.hasSdkAd()) {
          mergeSdkAd(other.getSdkAd());
        }
        if (other.hasMixAd()) {
          mergeMixAd(other.getMixAd());
        }
        if (other.hasFeedsAd()) {
          mergeFeedsAd(other.getFeedsAd());
        }
        if (other.hasLiveAd()) {
          mergeLiveAd(other.getLiveAd());
        }
        if (other.hasSowingInfo()) {
          mergeSowingInfo(other.getSowingInfo());
        }
        if (other.hasIconGroup()) {
          mergeIconGroup(other.getIconGroup());
        }
        if (other.hasDouyinLive()) {
          mergeDouyinLive(other.getDouyinLive());
        }
        if (other.hasSlideTopic()) {
          mergeSlideTopic(other.getSlideTopic());
        }
        if (other.hasInterests()) {
          mergeInterests(other.getInterests());
        }
        if (other.hasLvDrawerItemVO()) {
          mergeLvDrawerItemVO(other.getLvDrawerItemVO());
        }
        if (lvSlideRankDrawerVOBuilder_ == null) {
          if (!other.lvSlideRankDrawerVO_.isEmpty()) {
            if (lvSlideRankDrawerVO_.isEmpty()) {
              lvSlideRankDrawerVO_ = other.lvSlideRankDrawerVO_;
              bitField0_ = (bitField0_ & ~0x00001000);
            } else {
              ensureLvSlideRankDrawerVOIsMutable();
              lvSlideRankDrawerVO_.addAll(other.lvSlideRankDrawerVO_);
            }
            onChanged();
          }
        } else {
          if (!other.lvSlideRankDrawerVO_.isEmpty()) {
            if (lvSlideRankDrawerVOBuilder_.isEmpty()) {
              lvSlideRankDrawerVOBuilder_.dispose();
              lvSlideRankDrawerVOBuilder_ = null;
              lvSlideRankDrawerVO_ = other.lvSlideRankDrawerVO_;
              bitField0_ = (bitField0_ & ~0x00001000);
              lvSlideRankDrawerVOBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getLvSlideRankDrawerVOFieldBuilder() : null;
            } else {
              lvSlideRankDrawerVOBuilder_.addAllMessages(other.lvSlideRankDrawerVO_);
            }
          }
        }
        if (other.hasVipChannelVO()) {
          mergeVipChannelVO(other.getVipChannelVO());
        }
        if (other.hasEllatiaVO()) {
          mergeEllatiaVO(other.getEllatiaVO());
        }
        if (other.hasLvOperationCardDrawerVO()) {
          mergeLvOperationCardDrawerVO(other.getLvOperationCardDrawerVO());
        }
        if (other.hasEllatiaCardVO()) {
          mergeEllatiaCardVO(other.getEllatiaCardVO());
        }
        if (other.hasDuanjuVo()) {
          mergeDuanjuVo(other.getDuanjuVo());
        }
        if (other.hasEllatiaHistoryVo()) {
          mergeEllatiaHistoryVo(other.getEllatiaHistoryVo());
        }
        if (other.hasDuanjuSlideRankVo()) {
          mergeDuanjuSlideRankVo(other.getDuanjuSlideRankVo());
        }
        if (other.hasCategoryItemVo()) {
          mergeCategoryItemVo(other.getCategoryItemVo());
        }
        if (other.hasUnionSdkAd()) {
          mergeUnionSdkAd(other.getUnionSdkAd());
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
        VideoDrawerItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoDrawerItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private com.google.protobuf.LazyStringList type_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureTypeIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          type_ = new com.google.protobuf.LazyStringArrayList(type_);
          bitField0_ |= 0x00000001;
         }
      }
      public com.google.protobuf.ProtocolStringList
          getTypeList() {
        return type_.getUnmodifiableView();
      }
      public int getTypeCount() {
        return type_.size();
      }
      public java.lang.String getType(int index) {
        return type_.get(index);
      }
      public com.google.protobuf.ByteString
          getTypeBytes(int index) {
        return type_.getByteString(index);
      }
      public Builder setType(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTypeIsMutable();
        type_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTypeIsMutable();
        type_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllType(
          java.lang.Iterable<java.lang.String> values) {
        ensureTypeIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, type_);
        onChanged();
        return this;
      }
      public Builder clearType() {
        type_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      public Builder addTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTypeIsMutable();
        type_.add(value);
        onChanged();
        return this;
      }

      private com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle videoArticle_ = com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder> videoArticleBuilder_;
      public boolean hasVideoArticle() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle getVideoArticle() {
        if (videoArticleBuilder_ == null) {
          return videoArticle_;
        } else {
          return videoArticleBuilder_.getMessage();
        }
      }
      public Builder setVideoArticle(com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle value) {
        if (videoArticleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          videoArticle_ = value;
          onChanged();
        } else {
          videoArticleBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setVideoArticle(
          com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder builderForValue) {
        if (videoArticleBuilder_ == null) {
          videoArticle_ = builderForValue.build();
          onChanged();
        } else {
          videoArticleBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeVideoArticle(com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle value) {
        if (videoArticleBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              videoArticle_ != com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.getDefaultInstance()) {
            videoArticle_ =
              com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.newBuilder(videoArticle_).mergeFrom(value).buildPartial();
          } else {
            videoArticle_ = value;
          }
          onChanged();
        } else {
          videoArticleBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearVideoArticle() {
        if (videoArticleBuilder_ == null) {
          videoArticle_ = com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.getDefaultInstance();
          onChanged();
        } else {
          videoArticleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder getVideoArticleBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getVideoArticleFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder getVideoArticleOrBuilder() {
        if (videoArticleBuilder_ != null) {
          return videoArticleBuilder_.getMessageOrBuilder();
        } else {
          return videoArticle_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder> 
          getVideoArticleFieldBuilder() {
        if (videoArticleBuilder_ == null) {
          videoArticleBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder>(
                  getVideoArticle(),
                  getParentForChildren(),
                  isClean());
          videoArticle_ = null;
        }
        return videoArticleBuilder_;
      }

      private com.heytap.video.pb.ad.PbAdSdk.SdkAd sdkAd_ = com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdSdk.SdkAd, com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder, com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder> sdkAdBuilder_;
      public boolean hasSdkAd() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public com.heytap.video.pb.ad.PbAdSdk.SdkAd getSdkAd() {
        if (sdkAdBuilder_ == null) {
          return sdkAd_;
        } else {
          return sdkAdBuilder_.getMessage();
        }
      }
      public Builder setSdkAd(com.heytap.video.pb.ad.PbAdSdk.SdkAd value) {
        if (sdkAdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sdkAd_ = value;
          onChanged();
        } else {
          sdkAdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setSdkAd(
          com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder builderForValue) {
        if (sdkAdBuilder_ == null) {
          sdkAd_ = builderForValue.build();
          onChanged();
        } else {
          sdkAdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeSdkAd(com.heytap.video.pb.ad.PbAdSdk.SdkAd value) {
        if (sdkAdBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              sdkAd_ != com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance()) {
            sdkAd_ =
              com.heytap.video.pb.ad.PbAdSdk.SdkAd.newBuilder(sdkAd_).mergeFrom(value).buildPartial();
          } else {
            sdkAd_ = value;
          }
          onChanged();
        } else {
          sdkAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearSdkAd() {
        if (sdkAdBuilder_ == null) {
          sdkAd_ = com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance();
          onChanged();
        } else {
          sdkAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      public com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder getSdkAdBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getSdkAdFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder getSdkAdOrBuilder() {
        if (sdkAdBuilder_ != null) {
          return sdkAdBuilder_.getMessageOrBuilder();
        } else {
          return sdkAd_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdSdk.SdkAd, com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder, com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder> 
          getSdkAdFieldBuilder() {
        if (sdkAdBuilder_ == null) {
          sdkAdBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.ad.PbAdSdk.SdkAd, com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder, com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder>(
                  getSdkAd(),
                  getParentForChildren(),
                  isClean());
          sdkAd_ = null;
        }
        return sdkAdBuilder_;
      }

      private com.heytap.video.pb.ad.PbAdMix.MixAd mixAd_ = com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdMix.MixAd, com.heytap.video.pb.ad.PbAdMix.MixAd.Builder, com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder> mixAdBuilder_;
      public boolean hasMixAd() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.heytap.video.pb.ad.PbAdMix.MixAd getMixAd() {
        if (mixAdBuilder_ == null) {
          return mixAd_;
        } else {
          return mixAdBuilder_.getMessage();
        }
      }
      public Builder setMixAd(com.heytap.video.pb.ad.PbAdMix.MixAd value) {
        if (mixAdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          mixAd_ = value;
          onChanged();
        } else {
          mixAdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setMixAd(
          com.heytap.video.pb.ad.PbAdMix.MixAd.Builder builderForValue) {
        if (mixAdBuilder_ == null) {
          mixAd_ = builderForValue.build();
          onChanged();
        } else {
          mixAdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder mergeMixAd(com.heytap.video.pb.ad.PbAdMix.MixAd value) {
        if (mixAdBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              mixAd_ != com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance()) {
            mixAd_ =
              com.heytap.video.pb.ad.PbAdMix.MixAd.newBuilder(mixAd_).mergeFrom(value).buildPartial();
          } else {
            mixAd_ = value;
          }
          onChanged();
        } else {
          mixAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearMixAd() {
        if (mixAdBuilder_ == null) {
          mixAd_ = com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance();
          onChanged();
        } else {
          mixAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      public com.heytap.video.pb.ad.PbAdMix.MixAd.Builder getMixAdBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getMixAdFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder getMixAdOrBuilder() {
        if (mixAdBuilder_ != null) {
          return mixAdBuilder_.getMessageOrBuilder();
        } else {
          return mixAd_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdMix.MixAd, com.heytap.video.pb.ad.PbAdMix.MixAd.Builder, com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder> 
          getMixAdFieldBuilder() {
        if (mixAdBuilder_ == null) {
          mixAdBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.ad.PbAdMix.MixAd, com.heytap.video.pb.ad.PbAdMix.MixAd.Builder, com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder>(
                  getMixAd(),
                  getParentForChildren(),
                  isClean());
          mixAd_ = null;
        }
        return mixAdBuilder_;
      }

      private com.heytap.video.pb.ad.PbAdFeeds.FeedsAd feedsAd_ = com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdFeeds.FeedsAd, com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.Builder, com.heytap.video.pb.ad.PbAdFeeds.FeedsAdOrBuilder> feedsAdBuilder_;
      public boolean hasFeedsAd() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public com.heytap.video.pb.ad.PbAdFeeds.FeedsAd getFeedsAd() {
        if (feedsAdBuilder_ == null) {
          return feedsAd_;
        } else {
          return feedsAdBuilder_.getMessage();
        }
      }
      public Builder setFeedsAd(com.heytap.video.pb.ad.PbAdFeeds.FeedsAd value) {
        if (feedsAdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          feedsAd_ = value;
          onChanged();
        } else {
          feedsAdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder setFeedsAd(
          com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.Builder builderForValue) {
        if (feedsAdBuilder_ == null) {
          feedsAd_ = builderForValue.build();
          onChanged();
        } else {
          feedsAdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder mergeFeedsAd(com.heytap.video.pb.ad.PbAdFeeds.FeedsAd value) {
        if (feedsAdBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010) &&
              feedsAd_ != com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.getDefaultInstance()) {
            feedsAd_ =
              com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.newBuilder(feedsAd_).mergeFrom(value).buildPartial();
          } else {
            feedsAd_ = value;
          }
          onChanged();
        } else {
          feedsAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder clearFeedsAd() {
        if (feedsAdBuilder_ == null) {
          feedsAd_ = com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.getDefaultInstance();
          onChanged();
        } else {
          feedsAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      public com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.Builder getFeedsAdBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getFeedsAdFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.ad.PbAdFeeds.FeedsAdOrBuilder getFeedsAdOrBuilder() {
        if (feedsAdBuilder_ != null) {
          return feedsAdBuilder_.getMessageOrBuilder();
        } else {
          return feedsAd_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdFeeds.FeedsAd, com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.Builder, com.heytap.video.pb.ad.PbAdFeeds.FeedsAdOrBuilder> 
          getFeedsAdFieldBuilder() {
        if (feedsAdBuilder_ == null) {
          feedsAdBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.ad.PbAdFeeds.FeedsAd, com.heytap.video.pb.ad.PbAdFeeds.FeedsAd.Builder, com.heytap.video.pb.ad.PbAdFeeds.FeedsAdOrBuilder>(
                  getFeedsAd(),
                  getParentForChildren(),
                  isClean());
          feedsAd_ = null;
        }
        return feedsAdBuilder_;
      }

      private com.heytap.video.pb.ad.PbAdFeeds.LiveAd liveAd_ = com.heytap.video.pb.ad.PbAdFeeds.LiveAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdFeeds.LiveAd, com.heytap.video.pb.ad.PbAdFeeds.LiveAd.Builder, com.heytap.video.pb.ad.PbAdFeeds.LiveAdOrBuilder> liveAdBuilder_;
      public boolean hasLiveAd() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public com.heytap.video.pb.ad.PbAdFeeds.LiveAd getLiveAd() {
        if (liveAdBuilder_ == null) {
          return liveAd_;
        } else {
          return liveAdBuilder_.getMessage();
        }
      }
      public Builder setLiveAd(com.heytap.video.pb.ad.PbAdFeeds.LiveAd value) {
        if (liveAdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          liveAd_ = value;
          onChanged();
        } else {
          liveAdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder setLiveAd(
          com.heytap.video.pb.ad.PbAdFeeds.LiveAd.Builder builderForValue) {
        if (liveAdBuilder_ == null) {
          liveAd_ = builderForValue.build();
          onChanged();
        } else {
          liveAdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder mergeLiveAd(com.heytap.video.pb.ad.PbAdFeeds.LiveAd value) {
        if (liveAdBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              liveAd_ != com.heytap.video.pb.ad.PbAdFeeds.LiveAd.getDefaultInstance()) {
            liveAd_ =
              com.heytap.video.pb.ad.PbAdFeeds.LiveAd.newBuilder(liveAd_).mergeFrom(value).buildPartial();
          } else {
            liveAd_ = value;
          }
          onChanged();
        } else {
          liveAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder clearLiveAd() {
        if (liveAdBuilder_ == null) {
          liveAd_ = com.heytap.video.pb.ad.PbAdFeeds.LiveAd.getDefaultInstance();
          onChanged();
        } else {
          liveAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      public com.heytap.video.pb.ad.PbAdFeeds.LiveAd.Builder getLiveAdBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getLiveAdFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.ad.PbAdFeeds.LiveAdOrBuilder getLiveAdOrBuilder() {
        if (liveAdBuilder_ != null) {
          return liveAdBuilder_.getMessageOrBuilder();
        } else {
          return liveAd_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbAdFeeds.LiveAd, com.heytap.video.pb.ad.PbAdFeeds.LiveAd.Builder, com.heytap.video.pb.ad.PbAdFeeds.LiveAdOrBuilder> 
          getLiveAdFieldBuilder() {
        if (liveAdBuilder_ == null) {
          liveAdBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.ad.PbAdFeeds.LiveAd, com.heytap.video.pb.ad.PbAdFeeds.LiveAd.Builder, com.heytap.video.pb.ad.PbAdFeeds.LiveAdOrBuilder>(
                  getLiveAd(),
                  getParentForChildren(),
                  isClean());
          liveAd_ = null;
        }
        return liveAdBuilder_;
      }

      private com.heytap.video.pb.common.PbSowingInfo.SowingInfo sowingInfo_ = com.heytap.video.pb.common.PbSowingInfo.SowingInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbSowingInfo.SowingInfo, com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder, com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder> sowingInfoBuilder_;
      public boolean hasSowingInfo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public com.heytap.video.pb.common.PbSowingInfo.SowingInfo getSowingInfo() {
        if (sowingInfoBuilder_ == null) {
          return sowingInfo_;
        } else {
          return sowingInfoBuilder_.getMessage();
        }
      }
      public Builder setSowingInfo(com.heytap.video.pb.common.PbSowingInfo.SowingInfo value) {
        if (sowingInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sowingInfo_ = value;
          onChanged();
        } else {
          sowingInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder setSowingInfo(
          com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder builderForValue) {
        if (sowingInfoBuilder_ == null) {
          sowingInfo_ = builderForValue.build();
          onChanged();
        } else {
          sowingInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder mergeSowingInfo(com.heytap.video.pb.common.PbSowingInfo.SowingInfo value) {
        if (sowingInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              sowingInfo_ != com.heytap.video.pb.common.PbSowingInfo.SowingInfo.getDefaultInstance()) {
            sowingInfo_ =
              com.heytap.video.pb.common.PbSowingInfo.SowingInfo.newBuilder(sowingInfo_).mergeFrom(value).buildPartial();
          } else {
            sowingInfo_ = value;
          }
          onChanged();
        } else {
          sowingInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder clearSowingInfo() {
        if (sowingInfoBuilder_ == null) {
          sowingInfo_ = com.heytap.video.pb.common.PbSowingInfo.SowingInfo.getDefaultInstance();
          onChanged();
        } else {
          sowingInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      public com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder getSowingInfoBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getSowingInfoFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder getSowingInfoOrBuilder() {
        if (sowingInfoBuilder_ != null) {
          return sowingInfoBuilder_.getMessageOrBuilder();
        } else {
          return sowingInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbSowingInfo.SowingInfo, com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder, com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder> 
          getSowingInfoFieldBuilder() {
        if (sowingInfoBuilder_ == null) {
          sowingInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbSowingInfo.SowingInfo, com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder, com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder>(
                  getSowingInfo(),
                  getParentForChildren(),
                  isClean());
          sowingInfo_ = null;
        }
        return sowingInfoBuilder_;
      }

      private com.heytap.video.pb.common.PbIconGroup.IconGroup iconGroup_ = com.heytap.video.pb.common.PbIconGroup.IconGroup.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbIconGroup.IconGroup, com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder, com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder> iconGroupBuilder_;
      public boolean hasIconGroup() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public com.heytap.video.pb.common.PbIconGroup.IconGroup getIconGroup() {
        if (iconGroupBuilder_ == null) {
          return iconGroup_;
        } else {
          return iconGroupBuilder_.getMessage();
        }
      }
      public Builder setIconGroup(com.heytap.video.pb.common.PbIconGroup.IconGroup value) {
        if (iconGroupBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          iconGroup_ = value;
          onChanged();
        } else {
          iconGroupBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder setIconGroup(
          com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder builderForValue) {
        if (iconGroupBuilder_ == null) {
          iconGroup_ = builderForValue.build();
          onChanged();
        } else {
          iconGroupBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder mergeIconGroup(com.heytap.video.pb.common.PbIconGroup.IconGroup value) {
        if (iconGroupBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              iconGroup_ != com.heytap.video.pb.common.PbIconGroup.IconGroup.getDefaultInstance()) {
            iconGroup_ =
              com.heytap.video.pb.common.PbIconGroup.IconGroup.newBuilder(iconGroup_).mergeFrom(value).buildPartial();
          } else {
            iconGroup_ = value;
          }
          onChanged();
        } else {
          iconGroupBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder clearIconGroup() {
        if (iconGroupBuilder_ == null) {
          iconGroup_ = com.heytap.video.pb.common.PbIconGroup.IconGroup.getDefaultInstance();
          onChanged();
        } else {
          iconGroupBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      public com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder getIconGroupBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getIconGroupFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder getIconGroupOrBuilder() {
        if (iconGroupBuilder_ != null) {
          return iconGroupBuilder_.getMessageOrBuilder();
        } else {
          return iconGroup_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbIconGroup.IconGroup, com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder, com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder> 
          getIconGroupFieldBuilder() {
        if (iconGroupBuilder_ == null) {
          iconGroupBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbIconGroup.IconGroup, com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder, com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder>(
                  getIconGroup(),
                  getParentForChildren(),
                  isClean());
          iconGroup_ = null;
        }
        return iconGroupBuilder_;
      }

      private com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom douyinLive_ = com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom, com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.Builder, com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoomOrBuilder> douyinLiveBuilder_;
      public boolean hasDouyinLive() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom getDouyinLive() {
        if (douyinLiveBuilder_ == null) {
          return douyinLive_;
        } else {
          return douyinLiveBuilder_.getMessage();
        }
      }
      public Builder setDouyinLive(com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom value) {
        if (douyinLiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          douyinLive_ = value;
          onChanged();
        } else {
          douyinLiveBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder setDouyinLive(
          com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.Builder builderForValue) {
        if (douyinLiveBuilder_ == null) {
          douyinLive_ = builderForValue.build();
          onChanged();
        } else {
          douyinLiveBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder mergeDouyinLive(com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom value) {
        if (douyinLiveBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              douyinLive_ != com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.getDefaultInstance()) {
            douyinLive_ =
              com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.newBuilder(douyinLive_).mergeFrom(value).buildPartial();
          } else {
            douyinLive_ = value;
          }
          onChanged();
        } else {
          douyinLiveBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder clearDouyinLive() {
        if (douyinLiveBuilder_ == null) {
          douyinLive_ = com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
          onChanged();
        } else {
          douyinLiveBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      public com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.Builder getDouyinLiveBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getDouyinLiveFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoomOrBuilder getDouyinLiveOrBuilder() {
        if (douyinLiveBuilder_ != null) {
          return douyinLiveBuilder_.getMessageOrBuilder();
        } else {
          return douyinLive_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom, com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.Builder, com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoomOrBuilder> 
          getDouyinLiveFieldBuilder() {
        if (douyinLiveBuilder_ == null) {
          douyinLiveBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom, com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.Builder, com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoomOrBuilder>(
                  getDouyinLive(),
                  getParentForChildren(),
                  isClean());
          douyinLive_ = null;
        }
        return douyinLiveBuilder_;
      }

      private com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle slideTopic_ = com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder> slideTopicBuilder_;
      public boolean hasSlideTopic() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle getSlideTopic() {
        if (slideTopicBuilder_ == null) {
          return slideTopic_;
        } else {
          return slideTopicBuilder_.getMessage();
        }
      }
      public Builder setSlideTopic(com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle value) {
        if (slideTopicBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          slideTopic_ = value;
          onChanged();
        } else {
          slideTopicBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder setSlideTopic(
          com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder builderForValue) {
        if (slideTopicBuilder_ == null) {
          slideTopic_ = builderForValue.build();
          onChanged();
        } else {
          slideTopicBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder mergeSlideTopic(com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle value) {
        if (slideTopicBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
              slideTopic_ != com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance()) {
            slideTopic_ =
              com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.newBuilder(slideTopic_).mergeFrom(value).buildPartial();
          } else {
            slideTopic_ = value;
          }
          onChanged();
        } else {
          slideTopicBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder clearSlideTopic() {
        if (slideTopicBuilder_ == null) {
          slideTopic_ = com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
          onChanged();
        } else {
          slideTopicBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      public com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder getSlideTopicBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getSlideTopicFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder getSlideTopicOrBuilder() {
        if (slideTopicBuilder_ != null) {
          return slideTopicBuilder_.getMessageOrBuilder();
        } else {
          return slideTopic_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder> 
          getSlideTopicFieldBuilder() {
        if (slideTopicBuilder_ == null) {
          slideTopicBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder>(
                  getSlideTopic(),
                  getParentForChildren(),
                  isClean());
          slideTopic_ = null;
        }
        return slideTopicBuilder_;
      }

      private com.heytap.video.pb.common.PbInterests.Interests interests_ = com.heytap.video.pb.common.PbInterests.Interests.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbInterests.Interests, com.heytap.video.pb.common.PbInterests.Interests.Builder, com.heytap.video.pb.common.PbInterests.InterestsOrBuilder> interestsBuilder_;
      public boolean hasInterests() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public com.heytap.video.pb.common.PbInterests.Interests getInterests() {
        if (interestsBuilder_ == null) {
          return interests_;
        } else {
          return interestsBuilder_.getMessage();
        }
      }
      public Builder setInterests(com.heytap.video.pb.common.PbInterests.Interests value) {
        if (interestsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          interests_ = value;
          onChanged();
        } else {
          interestsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder setInterests(
          com.heytap.video.pb.common.PbInterests.Interests.Builder builderForValue) {
        if (interestsBuilder_ == null) {
          interests_ = builderForValue.build();
          onChanged();
        } else {
          interestsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder mergeInterests(com.heytap.video.pb.common.PbInterests.Interests value) {
        if (interestsBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              interests_ != com.heytap.video.pb.common.PbInterests.Interests.getDefaultInstance()) {
            interests_ =
              com.heytap.video.pb.common.PbInterests.Interests.newBuilder(interests_).mergeFrom(value).buildPartial();
          } else {
            interests_ = value;
          }
          onChanged();
        } else {
          interestsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder clearInterests() {
        if (interestsBuilder_ == null) {
          interests_ = com.heytap.video.pb.common.PbInterests.Interests.getDefaultInstance();
          onChanged();
        } else {
          interestsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      public com.heytap.video.pb.common.PbInterests.Interests.Builder getInterestsBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getInterestsFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbInterests.InterestsOrBuilder getInterestsOrBuilder() {
        if (interestsBuilder_ != null) {
          return interestsBuilder_.getMessageOrBuilder();
        } else {
          return interests_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbInterests.Interests, com.heytap.video.pb.common.PbInterests.Interests.Builder, com.heytap.video.pb.common.PbInterests.InterestsOrBuilder> 
          getInterestsFieldBuilder() {
        if (interestsBuilder_ == null) {
          interestsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbInterests.Interests, com.heytap.video.pb.common.PbInterests.Interests.Builder, com.heytap.video.pb.common.PbInterests.InterestsOrBuilder>(
                  getInterests(),
                  getParentForChildren(),
                  isClean());
          interests_ = null;
        }
        return interestsBuilder_;
      }

      private com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_ = com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder> lvDrawerItemVOBuilder_;
      public boolean hasLvDrawerItemVO() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO getLvDrawerItemVO() {
        if (lvDrawerItemVOBuilder_ == null) {
          return lvDrawerItemVO_;
        } else {
          return lvDrawerItemVOBuilder_.getMessage();
        }
      }
      public Builder setLvDrawerItemVO(com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO value) {
        if (lvDrawerItemVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lvDrawerItemVO_ = value;
          onChanged();
        } else {
          lvDrawerItemVOBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder setLvDrawerItemVO(
          com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder builderForValue) {
        if (lvDrawerItemVOBuilder_ == null) {
          lvDrawerItemVO_ = builderForValue.build();
          onChanged();
        } else {
          lvDrawerItemVOBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder mergeLvDrawerItemVO(com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO value) {
        if (lvDrawerItemVOBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              lvDrawerItemVO_ != com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance()) {
            lvDrawerItemVO_ =
              com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.newBuilder(lvDrawerItemVO_).mergeFrom(value).buildPartial();
          } else {
            lvDrawerItemVO_ = value;
          }
          onChanged();
        } else {
          lvDrawerItemVOBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder clearLvDrawerItemVO() {
        if (lvDrawerItemVOBuilder_ == null) {
          lvDrawerItemVO_ = com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
          onChanged();
        } else {
          lvDrawerItemVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder getLvDrawerItemVOBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getLvDrawerItemVOFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder getLvDrawerItemVOOrBuilder() {
        if (lvDrawerItemVOBuilder_ != null) {
          return lvDrawerItemVOBuilder_.getMessageOrBuilder();
        } else {
          return lvDrawerItemVO_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder> 
          getLvDrawerItemVOFieldBuilder() {
        if (lvDrawerItemVOBuilder_ == null) {
          lvDrawerItemVOBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder>(
                  getLvDrawerItemVO(),
                  getParentForChildren(),
                  isClean());
          lvDrawerItemVO_ = null;
        }
        return lvDrawerItemVOBuilder_;
      }

      private java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ =
        java.util.Collections.emptyList();
      private void ensureLvSlideRankDrawerVOIsMutable() {
        if (!((bitField0_ & 0x00001000) == 0x00001000)) {
          lvSlideRankDrawerVO_ = new java.util.ArrayList<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO>(lvSlideRankDrawerVO_);
          bitField0_ |= 0x00001000;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;

      public java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> getLvSlideRankDrawerVOList() {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          return java.util.Collections.unmodifiableList(lvSlideRankDrawerVO_);
        } else {
          return lvSlideRankDrawerVOBuilder_.getMessageList();
        }
      }
      public int getLvSlideRankDrawerVOCount() {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          return lvSlideRankDrawerVO_.size();
        } else {
          return lvSlideRankDrawerVOBuilder_.getCount();
        }
      }
      public com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO getLvSlideRankDrawerVO(int index) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          return lvSlideRankDrawerVO_.get(index);
        } else {
          return lvSlideRankDrawerVOBuilder_.getMessage(index);
        }
      }
      public Builder setLvSlideRankDrawerVO(
          int index, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO value) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLvSlideRankDrawerVOIsMutable();
          lvSlideRankDrawerVO_.set(index, value);
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setLvSlideRankDrawerVO(
          int index, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder builderForValue) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          ensureLvSlideRankDrawerVOIsMutable();
          lvSlideRankDrawerVO_.set(index, builderForValue.build());
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addLvSlideRankDrawerVO(com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO value) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLvSlideRankDrawerVOIsMutable();
          lvSlideRankDrawerVO_.add(value);
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addLvSlideRankDrawerVO(
          int index, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO value) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLvSlideRankDrawerVOIsMutable();
          lvSlideRankDrawerVO_.add(index, value);
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addLvSlideRankDrawerVO(
          com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder builderForValue) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          ensureLvSlideRankDrawerVOIsMutable();
          lvSlideRankDrawerVO_.add(builderForValue.build());
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addLvSlideRankDrawerVO(
          int index, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder builderForValue) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          ensureLvSlideRankDrawerVOIsMutable();
          lvSlideRankDrawerVO_.add(index, builderForValue.build());
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllLvSlideRankDrawerVO(
          java.lang.Iterable<? extends com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> values) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          ensureLvSlideRankDrawerVOIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, lvSlideRankDrawerVO_);
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearLvSlideRankDrawerVO() {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          lvSlideRankDrawerVO_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00001000);
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.clear();
        }
        return this;
      }
      public Builder removeLvSlideRankDrawerVO(int index) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          ensureLvSlideRankDrawerVOIsMutable();
          lvSlideRankDrawerVO_.remove(index);
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.remove(index);
        }
        return this;
      }
      public com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder getLvSlideRankDrawerVOBuilder(
          int index) {
        return getLvSlideRankDrawerVOFieldBuilder().getBuilder(index);
      }
      public com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder getLvSlideRankDrawerVOOrBuilder(
          int index) {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          return lvSlideRankDrawerVO_.get(index);  } else {
          return lvSlideRankDrawerVOBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> 
           getLvSlideRankDrawerVOOrBuilderList() {
        if (lvSlideRankDrawerVOBuilder_ != null) {
          return lvSlideRankDrawerVOBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(lvSlideRankDrawerVO_);
        }
      }
      public com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder addLvSlideRankDrawerVOBuilder() {
        return getLvSlideRankDrawerVOFieldBuilder().addBuilder(
            com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.getDefaultInstance());
      }
      public com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder addLvSlideRankDrawerVOBuilder(
          int index) {
        return getLvSlideRankDrawerVOFieldBuilder().addBuilder(
            index, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.getDefaultInstance());
      }
      public java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder> 
           getLvSlideRankDrawerVOBuilderList() {
        return getLvSlideRankDrawerVOFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> 
          getLvSlideRankDrawerVOFieldBuilder() {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          lvSlideRankDrawerVOBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder>(
                  lvSlideRankDrawerVO_,
                  ((bitField0_ & 0x00001000) == 0x00001000),
                  getParentForChildren(),
                  isClean());
          lvSlideRankDrawerVO_ = null;
        }
        return lvSlideRankDrawerVOBuilder_;
      }

      private com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO vipChannelVO_ = com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder> vipChannelVOBuilder_;
      public boolean hasVipChannelVO() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO getVipChannelVO() {
        if (vipChannelVOBuilder_ == null) {
          return vipChannelVO_;
        } else {
          return vipChannelVOBuilder_.getMessage();
        }
      }
      public Builder setVipChannelVO(com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO value) {
        if (vipChannelVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          vipChannelVO_ = value;
          onChanged();
        } else {
          vipChannelVOBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      public Builder setVipChannelVO(
          com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder builderForValue) {
        if (vipChannelVOBuilder_ == null) {
          vipChannelVO_ = builderForValue.build();
          onChanged();
        } else {
          vipChannelVOBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      public Builder mergeVipChannelVO(com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO value) {
        if (vipChannelVOBuilder_ == null) {
          if (((bitField0_ & 0x00002000) == 0x00002000) &&
              vipChannelVO_ != com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.getDefaultInstance()) {
            vipChannelVO_ =
              com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.newBuilder(vipChannelVO_).mergeFrom(value).buildPartial();
          } else {
            vipChannelVO_ = value;
          }
          onChanged();
        } else {
          vipChannelVOBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      public Builder clearVipChannelVO() {
        if (vipChannelVOBuilder_ == null) {
          vipChannelVO_ = com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.getDefaultInstance();
          onChanged();
        } else {
          vipChannelVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }
      public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder getVipChannelVOBuilder() {
        bitField0_ |= 0x00002000;
        onChanged();
        return getVipChannelVOFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder getVipChannelVOOrBuilder() {
        if (vipChannelVOBuilder_ != null) {
          return vipChannelVOBuilder_.getMessageOrBuilder();
        } else {
          return vipChannelVO_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder> 
          getVipChannelVOFieldBuilder() {
        if (vipChannelVOBuilder_ == null) {
          vipChannelVOBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder>(
                  getVipChannelVO(),
                  getParentForChildren(),
                  isClean());
          vipChannelVO_ = null;
        }
        return vipChannelVOBuilder_;
      }

      private com.heytap.video.pb.common.PbEllatia.EllatiaVO ellatiaVO_ = com.heytap.video.pb.common.PbEllatia.EllatiaVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbEllatia.EllatiaVO, com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder, com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder> ellatiaVOBuilder_;
      public boolean hasEllatiaVO() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public com.heytap.video.pb.common.PbEllatia.EllatiaVO getEllatiaVO() {
        if (ellatiaVOBuilder_ == null) {
          return ellatiaVO_;
        } else {
          return ellatiaVOBuilder_.getMessage();
        }
      }
      public Builder setEllatiaVO(com.heytap.video.pb.common.PbEllatia.EllatiaVO value) {
        if (ellatiaVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ellatiaVO_ = value;
          onChanged();
        } else {
          ellatiaVOBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder setEllatiaVO(
          com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder builderForValue) {
        if (ellatiaVOBuilder_ == null) {
          ellatiaVO_ = builderForValue.build();
          onChanged();
        } else {
          ellatiaVOBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder mergeEllatiaVO(com.heytap.video.pb.common.PbEllatia.EllatiaVO value) {
        if (ellatiaVOBuilder_ == null) {
          if (((bitField0_ & 0x00004000) == 0x00004000) &&
              ellatiaVO_ != com.heytap.video.pb.common.PbEllatia.EllatiaVO.getDefaultInstance()) {
            ellatiaVO_ =
              com.heytap.video.pb.common.PbEllatia.EllatiaVO.newBuilder(ellatiaVO_).mergeFrom(value).buildPartial();
          } else {
            ellatiaVO_ = value;
          }
          onChanged();
        } else {
          ellatiaVOBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }
      public Builder clearEllatiaVO() {
        if (ellatiaVOBuilder_ == null) {
          ellatiaVO_ = com.heytap.video.pb.common.PbEllatia.EllatiaVO.getDefaultInstance();
          onChanged();
        } else {
          ellatiaVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }
      public com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder getEllatiaVOBuilder() {
        bitField0_ |= 0x00004000;
        onChanged();
        return getEllatiaVOFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder getEllatiaVOOrBuilder() {
        if (ellatiaVOBuilder_ != null) {
          return ellatiaVOBuilder_.getMessageOrBuilder();
        } else {
          return ellatiaVO_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbEllatia.EllatiaVO, com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder, com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder> 
          getEllatiaVOFieldBuilder() {
        if (ellatiaVOBuilder_ == null) {
          ellatiaVOBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbEllatia.EllatiaVO, com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder, com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder>(
                  getEllatiaVO(),
                  getParentForChildren(),
                  isClean());
          ellatiaVO_ = null;
        }
        return ellatiaVOBuilder_;
      }

      private com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_ = com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;
      public boolean hasLvOperationCardDrawerVO() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO getLvOperationCardDrawerVO() {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          return lvOperationCardDrawerVO_;
        } else {
          return lvOperationCardDrawerVOBuilder_.getMessage();
        }
      }
      public Builder setLvOperationCardDrawerVO(com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO value) {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          lvOperationCardDrawerVO_ = value;
          onChanged();
        } else {
          lvOperationCardDrawerVOBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      public Builder setLvOperationCardDrawerVO(
          com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder builderForValue) {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          lvOperationCardDrawerVO_ = builderForValue.build();
          onChanged();
        } else {
          lvOperationCardDrawerVOBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      public Builder mergeLvOperationCardDrawerVO(com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO value) {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          if (((bitField0_ & 0x00008000) == 0x00008000) &&
              lvOperationCardDrawerVO_ != com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.getDefaultInstance()) {
            lvOperationCardDrawerVO_ =
              com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.newBuilder(lvOperationCardDrawerVO_).mergeFrom(value).buildPartial();
          } else {
            lvOperationCardDrawerVO_ = value;
          }
          onChanged();
        } else {
          lvOperationCardDrawerVOBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00008000;
        return this;
      }
      public Builder clearLvOperationCardDrawerVO() {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          lvOperationCardDrawerVO_ = com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
          onChanged();
        } else {
          lvOperationCardDrawerVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }
      public com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder getLvOperationCardDrawerVOBuilder() {
        bitField0_ |= 0x00008000;
        onChanged();
        return getLvOperationCardDrawerVOFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder getLvOperationCardDrawerVOOrBuilder() {
        if (lvOperationCardDrawerVOBuilder_ != null) {
          return lvOperationCardDrawerVOBuilder_.getMessageOrBuilder();
        } else {
          return lvOperationCardDrawerVO_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder> 
          getLvOperationCardDrawerVOFieldBuilder() {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          lvOperationCardDrawerVOBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder>(
                  getLvOperationCardDrawerVO(),
                  getParentForChildren(),
                  isClean());
          lvOperationCardDrawerVO_ = null;
        }
        return lvOperationCardDrawerVOBuilder_;
      }

      private com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;
      public boolean hasEllatiaCardVO() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO getEllatiaCardVO() {
        if (ellatiaCardVOBuilder_ == null) {
          return ellatiaCardVO_;
        } else {
          return ellatiaCardVOBuilder_.getMessage();
        }
      }
      public Builder setEllatiaCardVO(com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO value) {
        if (ellatiaCardVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ellatiaCardVO_ = value;
          onChanged();
        } else {
          ellatiaCardVOBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      public Builder setEllatiaCardVO(
          com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder builderForValue) {
        if (ellatiaCardVOBuilder_ == null) {
          ellatiaCardVO_ = builderForValue.build();
          onChanged();
        } else {
          ellatiaCardVOBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      public Builder mergeEllatiaCardVO(com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO value) {
        if (ellatiaCardVOBuilder_ == null) {
          if (((bitField0_ & 0x00010000) == 0x00010000) &&
              ellatiaCardVO_ != com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.getDefaultInstance()) {
            ellatiaCardVO_ =
              com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.newBuilder(ellatiaCardVO_).mergeFrom(value).buildPartial();
          } else {
            ellatiaCardVO_ = value;
          }
          onChanged();
        } else {
          ellatiaCardVOBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }
      public Builder clearEllatiaCardVO() {
        if (ellatiaCardVOBuilder_ == null) {
          ellatiaCardVO_ = com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
          onChanged();
        } else {
          ellatiaCardVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }
      public com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder getEllatiaCardVOBuilder() {
        bitField0_ |= 0x00010000;
        onChanged();
        return getEllatiaCardVOFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder getEllatiaCardVOOrBuilder() {
        if (ellatiaCardVOBuilder_ != null) {
          return ellatiaCardVOBuilder_.getMessageOrBuilder();
        } else {
          return ellatiaCardVO_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder> 
          getEllatiaCardVOFieldBuilder() {
        if (ellatiaCardVOBuilder_ == null) {
          ellatiaCardVOBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder>(
                  getEllatiaCardVO(),
                  getParentForChildren(),
                  isClean());
          ellatiaCardVO_ = null;
        }
        return ellatiaCardVOBuilder_;
      }

      private com.heytap.video.pb.common.PbDuanju.DuanjuVo duanjuVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanju.DuanjuVo, com.heytap.video.pb.common.PbDuanju.DuanjuVo.Builder, com.heytap.video.pb.common.PbDuanju.DuanjuVoOrBuilder> duanjuVoBuilder_;
      public boolean hasDuanjuVo() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public com.heytap.video.pb.common.PbDuanju.DuanjuVo getDuanjuVo() {
        if (duanjuVoBuilder_ == null) {
          return duanjuVo_;
        } else {
          return duanjuVoBuilder_.getMessage();
        }
      }
      public Builder setDuanjuVo(com.heytap.video.pb.common.PbDuanju.DuanjuVo value) {
        if (duanjuVoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          duanjuVo_ = value;
          onChanged();
        } else {
          duanjuVoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      public Builder setDuanjuVo(
          com.heytap.video.pb.common.PbDuanju.DuanjuVo.Builder builderForValue) {
        if (duanjuVoBuilder_ == null) {
          duanjuVo_ = builderForValue.build();
          onChanged();
        } else {
          duanjuVoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      public Builder mergeDuanjuVo(com.heytap.video.pb.common.PbDuanju.DuanjuVo value) {
        if (duanjuVoBuilder_ == null) {
          if (((bitField0_ & 0x00020000) == 0x00020000) &&
              duanjuVo_ != com.heytap.video.pb.common.PbDuanju.DuanjuVo.getDefaultInstance()) {
            duanjuVo_ =
              com.heytap.video.pb.common.PbDuanju.DuanjuVo.newBuilder(duanjuVo_).mergeFrom(value).buildPartial();
          } else {
            duanjuVo_ = value;
          }
          onChanged();
        } else {
          duanjuVoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }
      public Builder clearDuanjuVo() {
        if (duanjuVoBuilder_ == null) {
          duanjuVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuVo.getDefaultInstance();
          onChanged();
        } else {
          duanjuVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }
      public com.heytap.video.pb.common.PbDuanju.DuanjuVo.Builder getDuanjuVoBuilder() {
        bitField0_ |= 0x00020000;
        onChanged();
        return getDuanjuVoFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
        if (duanjuVoBuilder_ != null) {
          return duanjuVoBuilder_.getMessageOrBuilder();
        } else {
          return duanjuVo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanju.DuanjuVo, com.heytap.video.pb.common.PbDuanju.DuanjuVo.Builder, com.heytap.video.pb.common.PbDuanju.DuanjuVoOrBuilder> 
          getDuanjuVoFieldBuilder() {
        if (duanjuVoBuilder_ == null) {
          duanjuVoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbDuanju.DuanjuVo, com.heytap.video.pb.common.PbDuanju.DuanjuVo.Builder, com.heytap.video.pb.common.PbDuanju.DuanjuVoOrBuilder>(
                  getDuanjuVo(),
                  getParentForChildren(),
                  isClean());
          duanjuVo_ = null;
        }
        return duanjuVoBuilder_;
      }

      private com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;
      public boolean hasEllatiaHistoryVo() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo getEllatiaHistoryVo() {
        if (ellatiaHistoryVoBuilder_ == null) {
          return ellatiaHistoryVo_;
        } else {
          return ellatiaHistoryVoBuilder_.getMessage();
        }
      }
      public Builder setEllatiaHistoryVo(com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo value) {
        if (ellatiaHistoryVoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ellatiaHistoryVo_ = value;
          onChanged();
        } else {
          ellatiaHistoryVoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      public Builder setEllatiaHistoryVo(
          com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder builderForValue) {
        if (ellatiaHistoryVoBuilder_ == null) {
          ellatiaHistoryVo_ = builderForValue.build();
          onChanged();
        } else {
          ellatiaHistoryVoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      public Builder mergeEllatiaHistoryVo(com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo value) {
        if (ellatiaHistoryVoBuilder_ == null) {
          if (((bitField0_ & 0x00040000) == 0x00040000) &&
              ellatiaHistoryVo_ != com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance()) {
            ellatiaHistoryVo_ =
              com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.newBuilder(ellatiaHistoryVo_).mergeFrom(value).buildPartial();
          } else {
            ellatiaHistoryVo_ = value;
          }
          onChanged();
        } else {
          ellatiaHistoryVoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00040000;
        return this;
      }
      public Builder clearEllatiaHistoryVo() {
        if (ellatiaHistoryVoBuilder_ == null) {
          ellatiaHistoryVo_ = com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
          onChanged();
        } else {
          ellatiaHistoryVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }
      public com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder getEllatiaHistoryVoBuilder() {
        bitField0_ |= 0x00040000;
        onChanged();
        return getEllatiaHistoryVoFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder getEllatiaHistoryVoOrBuilder() {
        if (ellatiaHistoryVoBuilder_ != null) {
          return ellatiaHistoryVoBuilder_.getMessageOrBuilder();
        } else {
          return ellatiaHistoryVo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder> 
          getEllatiaHistoryVoFieldBuilder() {
        if (ellatiaHistoryVoBuilder_ == null) {
          ellatiaHistoryVoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder>(
                  getEllatiaHistoryVo(),
                  getParentForChildren(),
                  isClean());
          ellatiaHistoryVo_ = null;
        }
        return ellatiaHistoryVoBuilder_;
      }

      private com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo, com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.Builder, com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVoOrBuilder> duanjuSlideRankVoBuilder_;
      public boolean hasDuanjuSlideRankVo() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo getDuanjuSlideRankVo() {
        if (duanjuSlideRankVoBuilder_ == null) {
          return duanjuSlideRankVo_;
        } else {
          return duanjuSlideRankVoBuilder_.getMessage();
        }
      }
      public Builder setDuanjuSlideRankVo(com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo value) {
        if (duanjuSlideRankVoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          duanjuSlideRankVo_ = value;
          onChanged();
        } else {
          duanjuSlideRankVoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder setDuanjuSlideRankVo(
          com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.Builder builderForValue) {
        if (duanjuSlideRankVoBuilder_ == null) {
          duanjuSlideRankVo_ = builderForValue.build();
          onChanged();
        } else {
          duanjuSlideRankVoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder mergeDuanjuSlideRankVo(com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo value) {
        if (duanjuSlideRankVoBuilder_ == null) {
          if (((bitField0_ & 0x00080000) == 0x00080000) &&
              duanjuSlideRankVo_ != com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.getDefaultInstance()) {
            duanjuSlideRankVo_ =
              com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.newBuilder(duanjuSlideRankVo_).mergeFrom(value).buildPartial();
          } else {
            duanjuSlideRankVo_ = value;
          }
          onChanged();
        } else {
          duanjuSlideRankVoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder clearDuanjuSlideRankVo() {
        if (duanjuSlideRankVoBuilder_ == null) {
          duanjuSlideRankVo_ = com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
          onChanged();
        } else {
          duanjuSlideRankVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
      }
      public com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.Builder getDuanjuSlideRankVoBuilder() {
        bitField0_ |= 0x00080000;
        onChanged();
        return getDuanjuSlideRankVoFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVoOrBuilder getDuanjuSlideRankVoOrBuilder() {
        if (duanjuSlideRankVoBuilder_ != null) {
          return duanjuSlideRankVoBuilder_.getMessageOrBuilder();
        } else {
          return duanjuSlideRankVo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo, com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.Builder, com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVoOrBuilder> 
          getDuanjuSlideRankVoFieldBuilder() {
        if (duanjuSlideRankVoBuilder_ == null) {
          duanjuSlideRankVoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo, com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVo.Builder, com.heytap.video.pb.common.PbDuanju.DuanjuSlideRankVoOrBuilder>(
                  getDuanjuSlideRankVo(),
                  getParentForChildren(),
                  isClean());
          duanjuSlideRankVo_ = null;
        }
        return duanjuSlideRankVoBuilder_;
      }

      private com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_ = com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo, com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.Builder, com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder> categoryItemVoBuilder_;
      public boolean hasCategoryItemVo() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo getCategoryItemVo() {
        if (categoryItemVoBuilder_ == null) {
          return categoryItemVo_;
        } else {
          return categoryItemVoBuilder_.getMessage();
        }
      }
      public Builder setCategoryItemVo(com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo value) {
        if (categoryItemVoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          categoryItemVo_ = value;
          onChanged();
        } else {
          categoryItemVoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder setCategoryItemVo(
          com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.Builder builderForValue) {
        if (categoryItemVoBuilder_ == null) {
          categoryItemVo_ = builderForValue.build();
          onChanged();
        } else {
          categoryItemVoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder mergeCategoryItemVo(com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo value) {
        if (categoryItemVoBuilder_ == null) {
          if (((bitField0_ & 0x00100000) == 0x00100000) &&
              categoryItemVo_ != com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance()) {
            categoryItemVo_ =
              com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.newBuilder(categoryItemVo_).mergeFrom(value).buildPartial();
          } else {
            categoryItemVo_ = value;
          }
          onChanged();
        } else {
          categoryItemVoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder clearCategoryItemVo() {
        if (categoryItemVoBuilder_ == null) {
          categoryItemVo_ = com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();
          onChanged();
        } else {
          categoryItemVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }
      public com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.Builder getCategoryItemVoBuilder() {
        bitField0_ |= 0x00100000;
        onChanged();
        return getCategoryItemVoFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder getCategoryItemVoOrBuilder() {
        if (categoryItemVoBuilder_ != null) {
          return categoryItemVoBuilder_.getMessageOrBuilder();
        } else {
          return categoryItemVo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo, com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.Builder, com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder> 
          getCategoryItemVoFieldBuilder() {
        if (categoryItemVoBuilder_ == null) {
          categoryItemVoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo, com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo.Builder, com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder>(
                  getCategoryItemVo(),
                  getParentForChildren(),
                  isClean());
          categoryItemVo_ = null;
        }
        return categoryItemVoBuilder_;
      }

      private com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd unionSdkAd_ = com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder> unionSdkAdBuilder_;
      public boolean hasUnionSdkAd() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd getUnionSdkAd() {
        if (unionSdkAdBuilder_ == null) {
          return unionSdkAd_;
        } else {
          return unionSdkAdBuilder_.getMessage();
        }
      }
      public Builder setUnionSdkAd(com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd value) {
        if (unionSdkAdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          unionSdkAd_ = value;
          onChanged();
        } else {
          unionSdkAdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00200000;
        return this;
      }
      public Builder setUnionSdkAd(
          com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder builderForValue) {
        if (unionSdkAdBuilder_ == null) {
          unionSdkAd_ = builderForValue.build();
          onChanged();
        } else {
          unionSdkAdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00200000;
        return this;
      }
      public Builder mergeUnionSdkAd(com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd value) {
        if (unionSdkAdBuilder_ == null) {
          if (((bitField0_ & 0x00200000) == 0x00200000) &&
              unionSdkAd_ != com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance()) {
            unionSdkAd_ =
              com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.newBuilder(unionSdkAd_).mergeFrom(value).buildPartial();
          } else {
            unionSdkAd_ = value;
          }
          onChanged();
        } else {
          unionSdkAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00200000;
        return this;
      }
      public Builder clearUnionSdkAd() {
        if (unionSdkAdBuilder_ == null) {
          unionSdkAd_ = com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance();
          onChanged();
        } else {
          unionSdkAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
      }
      public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder getUnionSdkAdBuilder() {
        bitField0_ |= 0x00200000;
        onChanged();
        return getUnionSdkAdFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder getUnionSdkAdOrBuilder() {
        if (unionSdkAdBuilder_ != null) {
          return unionSdkAdBuilder_.getMessageOrBuilder();
        } else {
          return unionSdkAd_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder> 
          getUnionSdkAdFieldBuilder() {
        if (unionSdkAdBuilder_ == null) {
          unionSdkAdBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder>(
                  getUnionSdkAd(),
                  getParentForChildren(),
                  isClean());
          unionSdkAd_ = null;
        }
        return unionSdkAdBuilder_;
      }
    }

    static {
      defaultInstance = new VideoDrawerItem(true);
      defaultInstance.initFields();
    }
  }

  public interface SortTypeOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasSortType();
    int getSortType();
    boolean hasSortName();
    java.lang.String getSortName();
    com.google.protobuf.ByteString
        getSortNameBytes();
  }
  public static final class SortType extends
      com.google.protobuf.GeneratedMessage implements
      SortTypeOrBuilder {
    private SortType(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SortType(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final SortType defaultInstance;
    public static SortType getDefaultInstance() {
      return defaultInstance;
    }

    public SortType getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private SortType(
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
              sortType_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              sortName_ = bs;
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
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_SortType_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SortType.class, SortType.Builder.class);
    }

    public static com.google.protobuf.Parser<SortType> PARSER =
        new com.google.protobuf.AbstractParser<SortType>() {
      public SortType parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SortType(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SortType> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int SORTTYPE_FIELD_NUMBER = 1;
    private int sortType_;
    public boolean hasSortType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getSortType() {
      return sortType_;
    }

    public static final int SORTNAME_FIELD_NUMBER = 2;
    private java.lang.Object sortName_;
    public boolean hasSortName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getSortName() {
      java.lang.Object ref = sortName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sortName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSortNameBytes() {
      java.lang.Object ref = sortName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sortName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      sortType_ = 0;
      sortName_ = "";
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
        output.writeInt32(1, sortType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSortNameBytes());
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
          .computeInt32Size(1, sortType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSortNameBytes());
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

    public static SortType parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SortType parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SortType parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SortType parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SortType parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SortType parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SortType parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SortType parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SortType parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SortType parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SortType prototype) {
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
        SortTypeOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_SortType_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SortType.class, SortType.Builder.class);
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
        sortType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        sortName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbVideoPageList.internal_static_com_heytap_video_pb_list_SortType_descriptor;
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
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sortType_ = sortType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.sortName_ = sortName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SortType) {
          return mergeFrom((SortType)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SortType other) {
        if (other == SortType.getDefaultInstance()) return this;
        if (other.hasSortType()) {
          setSortType(other.getSortType());
        }
        if (other.hasSortName()) {
          bitField0_ |= 0x00000002;
          sortName_ = other.sortName_;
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
      private int bitField0_;

      private int sortType_ ;
      public boolean hasSortType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getSortType() {
        return sortType_;
      }
      public Builder setSortType(int value) {
        bitField0_ |= 0x00000001;
        sortType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSortType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sortType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object sortName_ = "";
      public boolean hasSortName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getSortName() {
        java.lang.Object ref = sortName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sortName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSortNameBytes() {
        java.lang.Object ref = sortName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sortName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSortName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        sortName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSortName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        sortName_ = getDefaultInstance().getSortName();
        onChanged();
        return this;
      }
      public Builder setSortNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        sortName_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SortType(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_video_pb_list_SortType_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012#proto/list/pb_video_page_list.proto\022\030com.heytap.video.pb." +
      "list\032'proto/longvideo/pb_lv_drawer_item.proto\032-proto/longvideo" +
      "/pb_lv_slide_rank_drawer.proto\032$proto/longvideo/pb_vip_channel.pr" +
      "oto\032*proto/longvideo/pb_lv_operation_card.proto\032'proto/shortvi" +
      "deo/pb_video_article.proto\032\032proto/ad/pb_ad_feeds.proto\032\030" +
      "proto/ad/pb_ad_mix.proto\032\030proto/ad/pb_ad_sdk.proto\032\036prot" +
      "o/ad/pb_union_ad_sdk.proto\032\"proto/common/pb_ellatia_card.proto" +
      "\032\037proto/live/pb_douyin_live.proto\032!proto/common/pb_sowing_i" +
      "nfo.proto\032 proto/common/pb_icon_group.proto\032'proto/common/pb_s" +
      "lide_topic_style.proto\032\037proto/common/pb_interests.proto\032" +
      "\035proto/common/pb_ellatia.proto\032\034proto/common/pb_duanju.prot" +
      "o\032$proto/common/pb_duanju_history.proto\032%proto/common/pb_duanj" +
      "u_category.proto\"\302\001\012\017VideoPageListV3\022\014\012\004cod" +
      "e\030\001 \001(\011\022\015\012\005title\030\002 \001(\011\022\020" +
      "\012\010linkType\030\003 \001(\005\022\021\012\011linkValue\030\004 " +
      "\001(\011\0227\012\010elements\030\005 \003(\0132%.com.heytap.video." +
      "pb.list.VideoDrawer\022\016\012\006offset\030\006 \001(\005\022\023" +
      "\012\013transparent\030\007 \001(\011\022\017\012\007hasMore\030\010" +
      " \001(\010\"\244\007\012\013VideoDrawer\022;\012\010contents\030\001" +
      " \003(\0132).com.heytap.video.pb.list.VideoDrawerItem\022\014\012" +
      "\004code\030\002 \001(\011\022\015\012\005title\030\003 \001(\011" +
      "\022\020\012\010aiSource\030\004 \001(\005\022\020\012\010dataType" +
      "\030\005 \001(\011\022\023\012\013transparent\030\006 \001(\011\022" +
      "\025\012\015nextPageIndex\030\007 \001(\005\022\021\012\011showTitle" +
      "\030\010 \001(\010\022\037\012\027isShowOperationPosition\030\011 " +
      "\001(\010\022\035\012\025operationPositionType\030\012 \001(\005\022" +
      "\035\012\025operationPositionName\030\013 \001(\011\022\"\012\032ope" +
      "rationPositionLinkValue\030\014 \001(\011\022!\012\031operationPosit" +
      "ionLinkType\030\015 \001(\005\022\037\012\027operationPositionDpLink" +
      "\030\016 \001(\011\022\024\012\014layoutImgUrl\030\017 \001(\011\022" +
      "\033\012\023layoutImageLinkType\030\020 \001(\005\022\034\012\024lay" +
      "outImageLinkValue\030\021 \001(\011\022\023\012\013layoutTitle\030" +
      "\022 \001(\011\022\026\012\016layoutSubTitle\030\023 \001(\011\022" +
      "\033\012\023contentTemplateCode\030\024 \001(\011\022 \012\030conten" +
      "tTemplateAutoMatch\030\025 \001(\005\022\020\012\010deepLink\030\026" +
      " \001(\011\022\022\012\012memberType\030\027 \001(\011\022\027\012" +
      "\017memberChannelId\030\030 \001(\011\022\025\012\015hitStrategyId" +
      "\030\031 \001(\011\022\021\012\011cacheTime\030\032 \001(\003\022" +
      "\020\012\010showLine\030\033 \001(\005\022\025\012\015immerseSwitch" +
      "\030\034 \001(\005\022\024\012\014programTypes\030\035 \001(\011\022" +
      "\023\012\013imageSwitch\030\036 \001(\005\0228\012\014sortTypeList" +
      "\030\037 \003(\0132\".com.heytap.video.pb.list.SortType\022\017\012" +
      "\007hasMore\030  \001(\010\022\026\012\016favoriteStatus\030! \001(" +
      "\005\022\031\012\021relatedDrawerType\030\" \001(\011\022\031\012" +
      "\021relatedDrawerCode\030# \001(\011\"\241\007\012\017VideoDrawerIte" +
      "m\022\014\012\004type\030\001 \003(\011\022.\012\014videoArticle\030" +
      "\002 \001(\0132\030.shortvideo.VideoArticle\022\030\012\005sdkAd\030" +
      "\003 \001(\0132\011.ad.SdkAd\022\030\012\005mixAd\030\004 \001(\0132" +
      "\011.ad.MixAd\022\034\012\007feedsAd\030\005 \001(\0132\013.ad.Feeds" +
      "Ad\022\032\012\006liveAd\030\006 \001(\0132\012.ad.LiveAd\022&\012" +
      "\012sowingInfo\030\007 \001(\0132\022.common.SowingInfo\022$\012\011" +
      "iconGroup\030\010 \001(\0132\021.common.IconGroup\022(\012\012douyin" +
      "Live\030\011 \001(\0132\024.live.DouyinLiveRoom\022+\012\012slideTop" +
      "ic\030\012 \001(\0132\027.common.SlideTopicStyle\022$\012\011interes" +
      "ts\030\013 \001(\0132\021.common.Interests\0221\012\016lvDrawerItemV" +
      "O\030\014 \001(\0132\031.longvideo.LvDrawerItemVO\022;\012\023lvSlid" +
      "eRankDrawerVO\030\015 \003(\0132\036.longvideo.LvSlideRankDrawerVO" +
      "\022-\012\014vipChannelVO\030\016 \001(\0132\027.longvideo.VipChanne" +
      "lVO\022$\012\011playletVO\030\017 \001(\0132\021.common.PlayletVO" +
      "\022=\012\027lvOperationCardDrawerVO\030\020 \001(\0132\034.longvide" +
      "o.LvOperationCardVO\022,\012\015playletCardVO\030\021 \001(\0132\025" +
      ".common.PlayletCardVO\022\"\012\010duanjuVo\030\022 \001(\0132\020.c" +
      "ommon.DuanjuVo\0221\012\020playletHistoryVo\030\023 \001(\0132\027.c" +
      "ommon.DuanjuHistoryVo\0224\012\021duanjuSlideRankVo\030\024 \001(" +
      "\0132\031.common.DuanjuSlideRankVo\0224\012\016categoryItemVo\030" +
      "\025 \001(\0132\034.common.DuanjuCategoryItemVo\022\"\012\012unionSd" +
      "kAd\030\026 \001(\0132\016.ad.UnionSdkAd\".\012\010SortType\022\020" +
      "\012\010sortType\030\001 \001(\005\022\020\012\010sortName\030\002 " +
      "\001(\011B+\012\030com.heytap.video.pb.listB\017PbVideoPageList"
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
          com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.getDescriptor(),
          com.heytap.video.pb.longvideo.PbVipChannel.getDescriptor(),
          com.heytap.video.pb.longvideo.PbLvOperationCard.getDescriptor(),
          com.heytap.video.pb.shortvideo.PbVideoArticle.getDescriptor(),
          com.heytap.video.pb.ad.PbAdFeeds.getDescriptor(),
          com.heytap.video.pb.ad.PbAdMix.getDescriptor(),
          com.heytap.video.pb.ad.PbAdSdk.getDescriptor(),
          com.heytap.video.pb.ad.PbUnionAdSdk.getDescriptor(),
          com.heytap.video.pb.common.PbEllatiaCard.getDescriptor(),
          com.heytap.video.pb.live.PbDouyinLive.getDescriptor(),
          com.heytap.video.pb.common.PbSowingInfo.getDescriptor(),
          com.heytap.video.pb.common.PbIconGroup.getDescriptor(),
          com.heytap.video.pb.common.PbSlideTopicStyle.getDescriptor(),
          com.heytap.video.pb.common.PbInterests.getDescriptor(),
          com.heytap.video.pb.common.PbEllatia.getDescriptor(),
          com.heytap.video.pb.common.PbDuanju.getDescriptor(),
          com.heytap.video.pb.common.PbDuanjuHistory.getDescriptor(),
          com.heytap.video.pb.common.PbDuanjuCategory.getDescriptor(),
        }, assigner);
    internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor,
        new java.lang.String[] { "Code", "Title", "LinkType", "LinkValue", "Elements", "Offset", "Transparent", "HasMore", });
    internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor,
        new java.lang.String[] { "Contents", "Code", "Title", "AiSource", "DataType", "Transparent", "NextPageIndex", "ShowTitle", "IsShowOperationPosition", "OperationPositionType", "OperationPositionName", "OperationPositionLinkValue", "OperationPositionLinkType", "OperationPositionDpLink", "LayoutImgUrl", "LayoutImageLinkType", "LayoutImageLinkValue", "LayoutTitle", "LayoutSubTitle", "ContentTemplateCode", "ContentTemplateAutoMatch", "DeepLink", "MemberType", "MemberChannelId", "HitStrategyId", "CacheTime", "ShowLine", "ImmerseSwitch", "ProgramTypes", "ImageSwitch", "SortTypeList", "HasMore", "FavoriteStatus", "RelatedDrawerType", "RelatedDrawerCode", });
    internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor,
        new java.lang.String[] { "Type", "VideoArticle", "SdkAd", "MixAd", "FeedsAd", "LiveAd", "SowingInfo", "IconGroup", "DouyinLive", "SlideTopic", "Interests", "LvDrawerItemVO", "LvSlideRankDrawerVO", "VipChannelVO", "EllatiaVO", "LvOperationCardDrawerVO", "EllatiaCardVO", "DuanjuVo", "EllatiaHistoryVo", "DuanjuSlideRankVo", "CategoryItemVo", "UnionSdkAd", });
    internal_static_com_heytap_video_pb_list_SortType_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_heytap_video_pb_list_SortType_descriptor,
        new java.lang.String[] { "SortType", "SortName", });
    com.heytap.video.pb.longvideo.PbLvDrawerItem.getDescriptor();
    com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.getDescriptor();
    com.heytap.video.pb.longvideo.PbVipChannel.getDescriptor();
    com.heytap.video.pb.longvideo.PbLvOperationCard.getDescriptor();
    com.heytap.video.pb.shortvideo.PbVideoArticle.getDescriptor();
    com.heytap.video.pb.ad.PbAdFeeds.getDescriptor();
    com.heytap.video.pb.ad.PbAdMix.getDescriptor();
    com.heytap.video.pb.ad.PbAdSdk.getDescriptor();
    com.heytap.video.pb.ad.PbUnionAdSdk.getDescriptor();
    com.heytap.video.pb.common.PbEllatiaCard.getDescriptor();
    com.heytap.video.pb.live.PbDouyinLive.getDescriptor();
    com.heytap.video.pb.common.PbSowingInfo.getDescriptor();
    com.heytap.video.pb.common.PbIconGroup.getDescriptor();
    com.heytap.video.pb.common.PbSlideTopicStyle.getDescriptor();
    com.heytap.video.pb.common.PbInterests.getDescriptor();
    com.heytap.video.pb.common.PbEllatia.getDescriptor();
    com.heytap.video.pb.common.PbDuanju.getDescriptor();
    com.heytap.video.pb.common.PbDuanjuHistory.getDescriptor();
    com.heytap.video.pb.common.PbDuanjuCategory.getDescriptor();
  }
}
