package com.heytap.video.pb.common;

/**
 * Generated protocol buffer classes of proto/common/pb_slide_topic_style.proto (package common): SlideTopicItem, SlideTopicStyle.
 */
public final class PbSlideTopicStyle {
  private PbSlideTopicStyle() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface SlideTopicItemOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasType();
    int getType();
    boolean hasImageUrl();
    java.lang.String getImageUrl();
    com.google.protobuf.ByteString
        getImageUrlBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasSummary();
    java.lang.String getSummary();
    com.google.protobuf.ByteString
        getSummaryBytes();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasExt();
    java.lang.String getExt();
    com.google.protobuf.ByteString
        getExtBytes();
    boolean hasAppInfo();
    com.heytap.video.pb.common.PbAppInfo.AppInfo getAppInfo();
    com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder();
    boolean hasIssuedReason();
    java.lang.String getIssuedReason();
    com.google.protobuf.ByteString
        getIssuedReasonBytes();
    boolean hasDeeplink();
    java.lang.String getDeeplink();
    com.google.protobuf.ByteString
        getDeeplinkBytes();
    boolean hasLength();
    int getLength();
    boolean hasButtontxt();
    java.lang.String getButtontxt();
    com.google.protobuf.ByteString
        getButtontxtBytes();
  }
  public static final class SlideTopicItem extends
      com.google.protobuf.GeneratedMessage implements
      SlideTopicItemOrBuilder {
    private SlideTopicItem(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SlideTopicItem(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final SlideTopicItem defaultInstance;
    public static SlideTopicItem getDefaultInstance() {
      return defaultInstance;
    }

    public SlideTopicItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private SlideTopicItem(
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
            case 16: {
              bitField0_ |= 0x00000002;
              type_ = input.readInt32();
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              imageUrl_ = bs;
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
              summary_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              source_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              ext_ = bs;
              break;
            }
            case 66: {
              com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = appInfo_.toBuilder();
              }
              appInfo_ = input.readMessage(com.heytap.video.pb.common.PbAppInfo.AppInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appInfo_);
                appInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              issuedReason_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              deeplink_ = bs;
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              length_ = input.readInt32();
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              buttontxt_ = bs;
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
      return PbSlideTopicStyle.internal_static_common_SlideTopicItem_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbSlideTopicStyle.internal_static_common_SlideTopicItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SlideTopicItem.class, SlideTopicItem.Builder.class);
    }

    public static com.google.protobuf.Parser<SlideTopicItem> PARSER =
        new com.google.protobuf.AbstractParser<SlideTopicItem>() {
      public SlideTopicItem parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SlideTopicItem(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SlideTopicItem> getParserForType() {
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

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getType() {
      return type_;
    }

    public static final int IMAGEURL_FIELD_NUMBER = 3;
    private java.lang.Object imageUrl_;
    public boolean hasImageUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getImageUrl() {
      java.lang.Object ref = imageUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imageUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImageUrlBytes() {
      java.lang.Object ref = imageUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imageUrl_ = b;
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

    public static final int SUMMARY_FIELD_NUMBER = 5;
    private java.lang.Object summary_;
    public boolean hasSummary() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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

    public static final int SOURCE_FIELD_NUMBER = 6;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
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

    public static final int EXT_FIELD_NUMBER = 7;
    private java.lang.Object ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getExt() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ext_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getExtBytes() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ext_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int APPINFO_FIELD_NUMBER = 8;
    private com.heytap.video.pb.common.PbAppInfo.AppInfo appInfo_;
    public boolean hasAppInfo() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public com.heytap.video.pb.common.PbAppInfo.AppInfo getAppInfo() {
      return appInfo_;
    }
    public com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder() {
      return appInfo_;
    }

    public static final int ISSUEDREASON_FIELD_NUMBER = 9;
    private java.lang.Object issuedReason_;
    public boolean hasIssuedReason() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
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

    public static final int DEEPLINK_FIELD_NUMBER = 10;
    private java.lang.Object deeplink_;
    public boolean hasDeeplink() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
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

    public static final int LENGTH_FIELD_NUMBER = 11;
    private int length_;
    public boolean hasLength() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getLength() {
      return length_;
    }

    public static final int BUTTONTXT_FIELD_NUMBER = 12;
    private java.lang.Object buttontxt_;
    public boolean hasButtontxt() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getButtontxt() {
      java.lang.Object ref = buttontxt_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          buttontxt_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getButtontxtBytes() {
      java.lang.Object ref = buttontxt_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        buttontxt_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      id_ = "";
      type_ = 0;
      imageUrl_ = "";
      title_ = "";
      summary_ = "";
      source_ = "";
      ext_ = "";
      appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
      issuedReason_ = "";
      deeplink_ = "";
      length_ = 0;
      buttontxt_ = "";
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
        output.writeInt32(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getImageUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSummaryBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getSourceBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getExtBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, appInfo_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getIssuedReasonBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, length_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getButtontxtBytes());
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
          .computeInt32Size(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getImageUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSummaryBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getSourceBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getExtBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, appInfo_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getIssuedReasonBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, length_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getButtontxtBytes());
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

    public static SlideTopicItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SlideTopicItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SlideTopicItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SlideTopicItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SlideTopicItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SlideTopicItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SlideTopicItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SlideTopicItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SlideTopicItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SlideTopicItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SlideTopicItem prototype) {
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
        SlideTopicItemOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbSlideTopicStyle.internal_static_common_SlideTopicItem_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbSlideTopicStyle.internal_static_common_SlideTopicItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SlideTopicItem.class, SlideTopicItem.Builder.class);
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
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        imageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        summary_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        ext_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        if (appInfoBuilder_ == null) {
          appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
        } else {
          appInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        issuedReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        deeplink_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        length_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        buttontxt_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbSlideTopicStyle.internal_static_common_SlideTopicItem_descriptor;
      }

      public SlideTopicItem getDefaultInstanceForType() {
        return SlideTopicItem.getDefaultInstance();
      }

      public SlideTopicItem build() {
        SlideTopicItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public SlideTopicItem buildPartial() {
        SlideTopicItem result = new SlideTopicItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.imageUrl_ = imageUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.summary_ = summary_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.ext_ = ext_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        if (appInfoBuilder_ == null) {
          result.appInfo_ = appInfo_;
        } else {
          result.appInfo_ = appInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.issuedReason_ = issuedReason_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.deeplink_ = deeplink_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.length_ = length_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.buttontxt_ = buttontxt_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SlideTopicItem) {
          return mergeFrom((SlideTopicItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SlideTopicItem other) {
        if (other == SlideTopicItem.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasImageUrl()) {
          bitField0_ |= 0x00000004;
          imageUrl_ = other.imageUrl_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000008;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasSummary()) {
          bitField0_ |= 0x00000010;
          summary_ = other.summary_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000020;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasExt()) {
          bitField0_ |= 0x00000040;
          ext_ = other.ext_;
          onChanged();
        }
        if (other.hasAppInfo()) {
          mergeAppInfo(other.getAppInfo());
        }
        if (other.hasIssuedReason()) {
          bitField0_ |= 0x00000100;
          issuedReason_ = other.issuedReason_;
          onChanged();
        }
        if (other.hasDeeplink()) {
          bitField0_ |= 0x00000200;
          deeplink_ = other.deeplink_;
          onChanged();
        }
        if (other.hasLength()) {
          setLength(other.getLength());
        }
        if (other.hasButtontxt()) {
          bitField0_ |= 0x00000800;
          buttontxt_ = other.buttontxt_;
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
        SlideTopicItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SlideTopicItem) e.getUnfinishedMessage();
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

      private int type_ ;
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object imageUrl_ = "";
      public boolean hasImageUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getImageUrl() {
        java.lang.Object ref = imageUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            imageUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImageUrlBytes() {
        java.lang.Object ref = imageUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imageUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImageUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        imageUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        imageUrl_ = getDefaultInstance().getImageUrl();
        onChanged();
        return this;
      }
      public Builder setImageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        imageUrl_ = value;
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

      private java.lang.Object summary_ = "";
      public boolean hasSummary() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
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
  bitField0_ |= 0x00000010;
        summary_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummary() {
        bitField0_ = (bitField0_ & ~0x00000010);
        summary_ = getDefaultInstance().getSummary();
        onChanged();
        return this;
      }
      public Builder setSummaryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        summary_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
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
  bitField0_ |= 0x00000020;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000020);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        source_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object ext_ = "";
      public boolean hasExt() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getExt() {
        java.lang.Object ref = ext_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ext_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getExtBytes() {
        java.lang.Object ref = ext_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          ext_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setExt(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder clearExt() {
        bitField0_ = (bitField0_ & ~0x00000040);
        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
      }
      public Builder setExtBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        ext_ = value;
        onChanged();
        return this;
      }

      private com.heytap.video.pb.common.PbAppInfo.AppInfo appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbAppInfo.AppInfo, com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder, com.heytap.video.pb.common.PbAppInfo.AppInfoOrBuilder> appInfoBuilder_;
      public boolean hasAppInfo() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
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
        bitField0_ |= 0x00000080;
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
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder mergeAppInfo(com.heytap.video.pb.common.PbAppInfo.AppInfo value) {
        if (appInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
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
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder clearAppInfo() {
        if (appInfoBuilder_ == null) {
          appInfo_ = com.heytap.video.pb.common.PbAppInfo.AppInfo.getDefaultInstance();
          onChanged();
        } else {
          appInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      public com.heytap.video.pb.common.PbAppInfo.AppInfo.Builder getAppInfoBuilder() {
        bitField0_ |= 0x00000080;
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
        return ((bitField0_ & 0x00000100) == 0x00000100);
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
  bitField0_ |= 0x00000100;
        issuedReason_ = value;
        onChanged();
        return this;
      }
      public Builder clearIssuedReason() {
        bitField0_ = (bitField0_ & ~0x00000100);
        issuedReason_ = getDefaultInstance().getIssuedReason();
        onChanged();
        return this;
      }
      public Builder setIssuedReasonBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        issuedReason_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object deeplink_ = "";
      public boolean hasDeeplink() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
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
  bitField0_ |= 0x00000200;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeeplink() {
        bitField0_ = (bitField0_ & ~0x00000200);
        deeplink_ = getDefaultInstance().getDeeplink();
        onChanged();
        return this;
      }
      public Builder setDeeplinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        deeplink_ = value;
        onChanged();
        return this;
      }

      private int length_ ;
      public boolean hasLength() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getLength() {
        return length_;
      }
      public Builder setLength(int value) {
        bitField0_ |= 0x00000400;
        length_ = value;
        onChanged();
        return this;
      }
      public Builder clearLength() {
        bitField0_ = (bitField0_ & ~0x00000400);
        length_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object buttontxt_ = "";
      public boolean hasButtontxt() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getButtontxt() {
        java.lang.Object ref = buttontxt_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            buttontxt_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getButtontxtBytes() {
        java.lang.Object ref = buttontxt_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          buttontxt_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setButtontxt(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        buttontxt_ = value;
        onChanged();
        return this;
      }
      public Builder clearButtontxt() {
        bitField0_ = (bitField0_ & ~0x00000800);
        buttontxt_ = getDefaultInstance().getButtontxt();
        onChanged();
        return this;
      }
      public Builder setButtontxtBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        buttontxt_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SlideTopicItem(true);
      defaultInstance.initFields();
    }
  }

  public interface SlideTopicStyleOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();
    boolean hasType();
    java.lang.String getType();
    com.google.protobuf.ByteString
        getTypeBytes();
    boolean hasStyleType();
    int getStyleType();
    boolean hasTitle();
    com.heytap.video.pb.common.PbImageInfo.ImageObj getTitle();
    com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder getTitleOrBuilder();
    boolean hasMoreImage();
    com.heytap.video.pb.common.PbImageInfo.ImageObj getMoreImage();
    com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder getMoreImageOrBuilder();
    boolean hasMoreUrl();
    java.lang.String getMoreUrl();
    com.google.protobuf.ByteString
        getMoreUrlBytes();
    boolean hasExt();
    java.lang.String getExt();
    com.google.protobuf.ByteString
        getExtBytes();
    java.util.List<SlideTopicItem> 
        getItemsList();
    SlideTopicItem getItems(int index);
    int getItemsCount();
    java.util.List<? extends SlideTopicItemOrBuilder> 
        getItemsOrBuilderList();
    SlideTopicItemOrBuilder getItemsOrBuilder(
        int index);
  }
  public static final class SlideTopicStyle extends
      com.google.protobuf.GeneratedMessage implements
      SlideTopicStyleOrBuilder {
    private SlideTopicStyle(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SlideTopicStyle(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final SlideTopicStyle defaultInstance;
    public static SlideTopicStyle getDefaultInstance() {
      return defaultInstance;
    }

    public SlideTopicStyle getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private SlideTopicStyle(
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
              type_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              styleType_ = input.readInt32();
              break;
            }
            case 34: {
              com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = title_.toBuilder();
              }
              title_ = input.readMessage(com.heytap.video.pb.common.PbImageInfo.ImageObj.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(title_);
                title_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = moreImage_.toBuilder();
              }
              moreImage_ = input.readMessage(com.heytap.video.pb.common.PbImageInfo.ImageObj.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(moreImage_);
                moreImage_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              moreUrl_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              ext_ = bs;
              break;
            }
            case 66: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                items_ = new java.util.ArrayList<SlideTopicItem>();
                mutable_bitField0_ |= 0x00000080;
              }
              items_.add(input.readMessage(SlideTopicItem.PARSER, extensionRegistry));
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
          items_ = java.util.Collections.unmodifiableList(items_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbSlideTopicStyle.internal_static_common_SlideTopicStyle_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbSlideTopicStyle.internal_static_common_SlideTopicStyle_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SlideTopicStyle.class, SlideTopicStyle.Builder.class);
    }

    public static com.google.protobuf.Parser<SlideTopicStyle> PARSER =
        new com.google.protobuf.AbstractParser<SlideTopicStyle>() {
      public SlideTopicStyle parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SlideTopicStyle(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SlideTopicStyle> getParserForType() {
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

    public static final int TYPE_FIELD_NUMBER = 2;
    private java.lang.Object type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getType() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          type_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTypeBytes() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int STYLETYPE_FIELD_NUMBER = 3;
    private int styleType_;
    public boolean hasStyleType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getStyleType() {
      return styleType_;
    }

    public static final int TITLE_FIELD_NUMBER = 4;
    private com.heytap.video.pb.common.PbImageInfo.ImageObj title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public com.heytap.video.pb.common.PbImageInfo.ImageObj getTitle() {
      return title_;
    }
    public com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder getTitleOrBuilder() {
      return title_;
    }

    public static final int MOREIMAGE_FIELD_NUMBER = 5;
    private com.heytap.video.pb.common.PbImageInfo.ImageObj moreImage_;
    public boolean hasMoreImage() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public com.heytap.video.pb.common.PbImageInfo.ImageObj getMoreImage() {
      return moreImage_;
    }
    public com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder getMoreImageOrBuilder() {
      return moreImage_;
    }

    public static final int MOREURL_FIELD_NUMBER = 6;
    private java.lang.Object moreUrl_;
    public boolean hasMoreUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getMoreUrl() {
      java.lang.Object ref = moreUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moreUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMoreUrlBytes() {
      java.lang.Object ref = moreUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        moreUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int EXT_FIELD_NUMBER = 7;
    private java.lang.Object ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getExt() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ext_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getExtBytes() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ext_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ITEMS_FIELD_NUMBER = 8;
    private java.util.List<SlideTopicItem> items_;
    public java.util.List<SlideTopicItem> getItemsList() {
      return items_;
    }
    public java.util.List<? extends SlideTopicItemOrBuilder> 
        getItemsOrBuilderList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }
    public SlideTopicItem getItems(int index) {
      return items_.get(index);
    }
    public SlideTopicItemOrBuilder getItemsOrBuilder(
        int index) {
      return items_.get(index);
    }

    private void initFields() {
      id_ = "";
      type_ = "";
      styleType_ = 0;
      title_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
      moreImage_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
      moreUrl_ = "";
      ext_ = "";
      items_ = java.util.Collections.emptyList();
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
        output.writeBytes(2, getTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, styleType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, title_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, moreImage_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getMoreUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getExtBytes());
      }
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(8, items_.get(i));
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
          .computeBytesSize(2, getTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, styleType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, title_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, moreImage_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getMoreUrlBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getExtBytes());
      }
      for (int i = 0; i < items_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, items_.get(i));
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

    public static SlideTopicStyle parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SlideTopicStyle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SlideTopicStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SlideTopicStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SlideTopicStyle parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SlideTopicStyle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SlideTopicStyle parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SlideTopicStyle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SlideTopicStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SlideTopicStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SlideTopicStyle prototype) {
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
        SlideTopicStyleOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbSlideTopicStyle.internal_static_common_SlideTopicStyle_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbSlideTopicStyle.internal_static_common_SlideTopicStyle_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SlideTopicStyle.class, SlideTopicStyle.Builder.class);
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
          getTitleFieldBuilder();
          getMoreImageFieldBuilder();
          getItemsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        styleType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (titleBuilder_ == null) {
          title_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
        } else {
          titleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (moreImageBuilder_ == null) {
          moreImage_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
        } else {
          moreImageBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        moreUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        ext_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        if (itemsBuilder_ == null) {
          items_ = java.util.Collections.emptyList();
        } else {
          itemsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbSlideTopicStyle.internal_static_common_SlideTopicStyle_descriptor;
      }

      public SlideTopicStyle getDefaultInstanceForType() {
        return SlideTopicStyle.getDefaultInstance();
      }

      public SlideTopicStyle build() {
        SlideTopicStyle result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public SlideTopicStyle buildPartial() {
        SlideTopicStyle result = new SlideTopicStyle(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.styleType_ = styleType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        if (titleBuilder_ == null) {
          result.title_ = title_;
        } else {
          result.title_ = titleBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        if (moreImageBuilder_ == null) {
          result.moreImage_ = moreImage_;
        } else {
          result.moreImage_ = moreImageBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.moreUrl_ = moreUrl_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.ext_ = ext_;
        if (itemsBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            items_ = java.util.Collections.unmodifiableList(items_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.items_ = items_;
        } else {
          result.items_ = itemsBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SlideTopicStyle) {
          return mergeFrom((SlideTopicStyle)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SlideTopicStyle other) {
        if (other == SlideTopicStyle.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasType()) {
          bitField0_ |= 0x00000002;
          type_ = other.type_;
          onChanged();
        }
        if (other.hasStyleType()) {
          setStyleType(other.getStyleType());
        }
        if (other.hasTitle()) {
          mergeTitle(other.getTitle());
        }
        if (other.hasMoreImage()) {
          mergeMoreImage(other.getMoreImage());
        }
        if (other.hasMoreUrl()) {
          bitField0_ |= 0x00000020;
          moreUrl_ = other.moreUrl_;
          onChanged();
        }
        if (other.hasExt()) {
          bitField0_ |= 0x00000040;
          ext_ = other.ext_;
          onChanged();
        }
        if (itemsBuilder_ == null) {
          if (!other.items_.isEmpty()) {
            if (items_.isEmpty()) {
              items_ = other.items_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureItemsIsMutable();
              items_.addAll(other.items_);
            }
            onChanged();
          }
        } else {
          if (!other.items_.isEmpty()) {
            if (itemsBuilder_.isEmpty()) {
              itemsBuilder_.dispose();
              itemsBuilder_ = null;
              items_ = other.items_;
              bitField0_ = (bitField0_ & ~0x00000080);
              itemsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getItemsFieldBuilder() : null;
            } else {
              itemsBuilder_.addAllMessages(other.items_);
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
        SlideTopicStyle parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SlideTopicStyle) e.getUnfinishedMessage();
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

      private java.lang.Object type_ = "";
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getType() {
        java.lang.Object ref = type_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            type_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTypeBytes() {
        java.lang.Object ref = type_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          type_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
        return this;
      }

      private int styleType_ ;
      public boolean hasStyleType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getStyleType() {
        return styleType_;
      }
      public Builder setStyleType(int value) {
        bitField0_ |= 0x00000004;
        styleType_ = value;
        onChanged();
        return this;
      }
      public Builder clearStyleType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        styleType_ = 0;
        onChanged();
        return this;
      }

      private com.heytap.video.pb.common.PbImageInfo.ImageObj title_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbImageInfo.ImageObj, com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder, com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder> titleBuilder_;
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public com.heytap.video.pb.common.PbImageInfo.ImageObj getTitle() {
        if (titleBuilder_ == null) {
          return title_;
        } else {
          return titleBuilder_.getMessage();
        }
      }
      public Builder setTitle(com.heytap.video.pb.common.PbImageInfo.ImageObj value) {
        if (titleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          title_ = value;
          onChanged();
        } else {
          titleBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setTitle(
          com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder builderForValue) {
        if (titleBuilder_ == null) {
          title_ = builderForValue.build();
          onChanged();
        } else {
          titleBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder mergeTitle(com.heytap.video.pb.common.PbImageInfo.ImageObj value) {
        if (titleBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              title_ != com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance()) {
            title_ =
              com.heytap.video.pb.common.PbImageInfo.ImageObj.newBuilder(title_).mergeFrom(value).buildPartial();
          } else {
            title_ = value;
          }
          onChanged();
        } else {
          titleBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearTitle() {
        if (titleBuilder_ == null) {
          title_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
          onChanged();
        } else {
          titleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      public com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder getTitleBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getTitleFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder getTitleOrBuilder() {
        if (titleBuilder_ != null) {
          return titleBuilder_.getMessageOrBuilder();
        } else {
          return title_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbImageInfo.ImageObj, com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder, com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder> 
          getTitleFieldBuilder() {
        if (titleBuilder_ == null) {
          titleBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbImageInfo.ImageObj, com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder, com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder>(
                  getTitle(),
                  getParentForChildren(),
                  isClean());
          title_ = null;
        }
        return titleBuilder_;
      }

      private com.heytap.video.pb.common.PbImageInfo.ImageObj moreImage_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbImageInfo.ImageObj, com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder, com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder> moreImageBuilder_;
      public boolean hasMoreImage() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public com.heytap.video.pb.common.PbImageInfo.ImageObj getMoreImage() {
        if (moreImageBuilder_ == null) {
          return moreImage_;
        } else {
          return moreImageBuilder_.getMessage();
        }
      }
      public Builder setMoreImage(com.heytap.video.pb.common.PbImageInfo.ImageObj value) {
        if (moreImageBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          moreImage_ = value;
          onChanged();
        } else {
          moreImageBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder setMoreImage(
          com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder builderForValue) {
        if (moreImageBuilder_ == null) {
          moreImage_ = builderForValue.build();
          onChanged();
        } else {
          moreImageBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder mergeMoreImage(com.heytap.video.pb.common.PbImageInfo.ImageObj value) {
        if (moreImageBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010) &&
              moreImage_ != com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance()) {
            moreImage_ =
              com.heytap.video.pb.common.PbImageInfo.ImageObj.newBuilder(moreImage_).mergeFrom(value).buildPartial();
          } else {
            moreImage_ = value;
          }
          onChanged();
        } else {
          moreImageBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder clearMoreImage() {
        if (moreImageBuilder_ == null) {
          moreImage_ = com.heytap.video.pb.common.PbImageInfo.ImageObj.getDefaultInstance();
          onChanged();
        } else {
          moreImageBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      public com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder getMoreImageBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getMoreImageFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder getMoreImageOrBuilder() {
        if (moreImageBuilder_ != null) {
          return moreImageBuilder_.getMessageOrBuilder();
        } else {
          return moreImage_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbImageInfo.ImageObj, com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder, com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder> 
          getMoreImageFieldBuilder() {
        if (moreImageBuilder_ == null) {
          moreImageBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbImageInfo.ImageObj, com.heytap.video.pb.common.PbImageInfo.ImageObj.Builder, com.heytap.video.pb.common.PbImageInfo.ImageObjOrBuilder>(
                  getMoreImage(),
                  getParentForChildren(),
                  isClean());
          moreImage_ = null;
        }
        return moreImageBuilder_;
      }

      private java.lang.Object moreUrl_ = "";
      public boolean hasMoreUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getMoreUrl() {
        java.lang.Object ref = moreUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            moreUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMoreUrlBytes() {
        java.lang.Object ref = moreUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          moreUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMoreUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        moreUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearMoreUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        moreUrl_ = getDefaultInstance().getMoreUrl();
        onChanged();
        return this;
      }
      public Builder setMoreUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        moreUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object ext_ = "";
      public boolean hasExt() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getExt() {
        java.lang.Object ref = ext_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ext_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getExtBytes() {
        java.lang.Object ref = ext_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          ext_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setExt(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder clearExt() {
        bitField0_ = (bitField0_ & ~0x00000040);
        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
      }
      public Builder setExtBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        ext_ = value;
        onChanged();
        return this;
      }

      private java.util.List<SlideTopicItem> items_ =
        java.util.Collections.emptyList();
      private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          items_ = new java.util.ArrayList<SlideTopicItem>(items_);
          bitField0_ |= 0x00000080;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          SlideTopicItem, SlideTopicItem.Builder, SlideTopicItemOrBuilder> itemsBuilder_;

      public java.util.List<SlideTopicItem> getItemsList() {
        if (itemsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(items_);
        } else {
          return itemsBuilder_.getMessageList();
        }
      }
      public int getItemsCount() {
        if (itemsBuilder_ == null) {
          return items_.size();
        } else {
          return itemsBuilder_.getCount();
        }
      }
      public SlideTopicItem getItems(int index) {
        if (itemsBuilder_ == null) {
          return items_.get(index);
        } else {
          return itemsBuilder_.getMessage(index);
        }
      }
      public Builder setItems(
          int index, SlideTopicItem value) {
        if (itemsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureItemsIsMutable();
          items_.set(index, value);
          onChanged();
        } else {
          itemsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setItems(
          int index, SlideTopicItem.Builder builderForValue) {
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.set(index, builderForValue.build());
          onChanged();
        } else {
          itemsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addItems(SlideTopicItem value) {
        if (itemsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureItemsIsMutable();
          items_.add(value);
          onChanged();
        } else {
          itemsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addItems(
          int index, SlideTopicItem value) {
        if (itemsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureItemsIsMutable();
          items_.add(index, value);
          onChanged();
        } else {
          itemsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addItems(
          SlideTopicItem.Builder builderForValue) {
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.add(builderForValue.build());
          onChanged();
        } else {
          itemsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addItems(
          int index, SlideTopicItem.Builder builderForValue) {
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.add(index, builderForValue.build());
          onChanged();
        } else {
          itemsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllItems(
          java.lang.Iterable<? extends SlideTopicItem> values) {
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, items_);
          onChanged();
        } else {
          itemsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearItems() {
        if (itemsBuilder_ == null) {
          items_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          itemsBuilder_.clear();
        }
        return this;
      }
      public Builder removeItems(int index) {
        if (itemsBuilder_ == null) {
          ensureItemsIsMutable();
          items_.remove(index);
          onChanged();
        } else {
          itemsBuilder_.remove(index);
        }
        return this;
      }
      public SlideTopicItem.Builder getItemsBuilder(
          int index) {
        return getItemsFieldBuilder().getBuilder(index);
      }
      public SlideTopicItemOrBuilder getItemsOrBuilder(
          int index) {
        if (itemsBuilder_ == null) {
          return items_.get(index);  } else {
          return itemsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends SlideTopicItemOrBuilder> 
           getItemsOrBuilderList() {
        if (itemsBuilder_ != null) {
          return itemsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(items_);
        }
      }
      public SlideTopicItem.Builder addItemsBuilder() {
        return getItemsFieldBuilder().addBuilder(
            SlideTopicItem.getDefaultInstance());
      }
      public SlideTopicItem.Builder addItemsBuilder(
          int index) {
        return getItemsFieldBuilder().addBuilder(
            index, SlideTopicItem.getDefaultInstance());
      }
      public java.util.List<SlideTopicItem.Builder> 
           getItemsBuilderList() {
        return getItemsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          SlideTopicItem, SlideTopicItem.Builder, SlideTopicItemOrBuilder> 
          getItemsFieldBuilder() {
        if (itemsBuilder_ == null) {
          itemsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              SlideTopicItem, SlideTopicItem.Builder, SlideTopicItemOrBuilder>(
                  items_,
                  ((bitField0_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          items_ = null;
        }
        return itemsBuilder_;
      }
    }

    static {
      defaultInstance = new SlideTopicStyle(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_SlideTopicItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_SlideTopicItem_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_SlideTopicStyle_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_SlideTopicStyle_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012'proto/common/pb_slide_topic_style.proto\022\006common\032 proto" +
      "/common/pb_image_info.proto\032\036proto/common/pb_app_info.proto\"" +
      "\346\001\012\016SlideTopicItem\022\012\012\002id\030\001 \001(\011" +
      "\022\014\012\004type\030\002 \001(\005\022\020\012\010imageUrl\030" +
      "\003 \001(\011\022\015\012\005title\030\004 \001(\011\022\017\012" +
      "\007summary\030\005 \001(\011\022\016\012\006source\030\006 \001(" +
      "\011\022\013\012\003ext\030\007 \001(\011\022 \012\007appInfo\030" +
      "\010 \001(\0132\017.common.AppInfo\022\024\012\014issuedReason\030" +
      "\011 \001(\011\022\020\012\010deeplink\030\012 \001(\011\022\016\012" +
      "\006length\030\013 \001(\005\022\021\012\011buttontxt\030\014 \001(" +
      "\011\"\311\001\012\017SlideTopicStyle\022\012\012\002id\030\001 \001" +
      "(\011\022\014\012\004type\030\002 \001(\011\022\021\012\011styleType" +
      "\030\003 \001(\005\022\037\012\005title\030\004 \001(\0132\020.commo" +
      "n.ImageObj\022#\012\011moreImage\030\005 \001(\0132\020.common.Image" +
      "Obj\022\017\012\007moreUrl\030\006 \001(\011\022\013\012\003ext\030" +
      "\007 \001(\011\022%\012\005items\030\010 \003(\0132\026.common.Slide" +
      "TopicItemB/\012\032com.heytap.video.pb.commonB\021PbSlideTopicStyle"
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
          com.heytap.video.pb.common.PbImageInfo.getDescriptor(),
          com.heytap.video.pb.common.PbAppInfo.getDescriptor(),
        }, assigner);
    internal_static_common_SlideTopicItem_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_common_SlideTopicItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_SlideTopicItem_descriptor,
        new java.lang.String[] { "Id", "Type", "ImageUrl", "Title", "Summary", "Source", "Ext", "AppInfo", "IssuedReason", "Deeplink", "Length", "Buttontxt", });
    internal_static_common_SlideTopicStyle_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_common_SlideTopicStyle_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_SlideTopicStyle_descriptor,
        new java.lang.String[] { "Id", "Type", "StyleType", "Title", "MoreImage", "MoreUrl", "Ext", "Items", });
    com.heytap.video.pb.common.PbImageInfo.getDescriptor();
    com.heytap.video.pb.common.PbAppInfo.getDescriptor();
  }
}
