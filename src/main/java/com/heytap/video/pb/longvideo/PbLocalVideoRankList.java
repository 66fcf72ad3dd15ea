package com.heytap.video.pb.longvideo;

/**
 * Generated protocol buffer classes of proto/longvideo/pb_local_video_rank_list.proto (package longvideo): RankWord, Rank, RankList.
 */
public final class PbLocalVideoRankList {
  private PbLocalVideoRankList() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface RankWordOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasDeepLink();
    java.lang.String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();
    boolean hasElementLinkType();
    int getElementLinkType();
    boolean hasElementLinkValue();
    java.lang.String getElementLinkValue();
    com.google.protobuf.ByteString
        getElementLinkValueBytes();
    boolean hasElementTitle();
    java.lang.String getElementTitle();
    com.google.protobuf.ByteString
        getElementTitleBytes();
    boolean hasVerticalIcon();
    java.lang.String getVerticalIcon();
    com.google.protobuf.ByteString
        getVerticalIconBytes();
    boolean hasDefaultBrief();
    java.lang.String getDefaultBrief();
    com.google.protobuf.ByteString
        getDefaultBriefBytes();
    boolean hasScore();
    float getScore();
    boolean hasShowScore();
    int getShowScore();
    boolean hasContentType();
    java.lang.String getContentType();
    com.google.protobuf.ByteString
        getContentTypeBytes();
    boolean hasFeatureType();
    int getFeatureType();
    boolean hasYear();
    int getYear();
    boolean hasArea();
    java.lang.String getArea();
    com.google.protobuf.ByteString
        getAreaBytes();
    boolean hasProgramInfo();
    java.lang.String getProgramInfo();
    com.google.protobuf.ByteString
        getProgramInfoBytes();
    com.google.protobuf.ProtocolStringList
        getTagsList();
    int getTagsCount();
    java.lang.String getTags(int index);
    com.google.protobuf.ByteString
        getTagsBytes(int index);
    boolean hasContentTypeName();
    java.lang.String getContentTypeName();
    com.google.protobuf.ByteString
        getContentTypeNameBytes();
  }
  public static final class RankWord extends
      com.google.protobuf.GeneratedMessage implements
      RankWordOrBuilder {
    private RankWord(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RankWord(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final RankWord defaultInstance;
    public static RankWord getDefaultInstance() {
      return defaultInstance;
    }

    public RankWord getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private RankWord(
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
              deepLink_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              elementLinkType_ = input.readInt32();
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              elementLinkValue_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              elementTitle_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              verticalIcon_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              defaultBrief_ = bs;
              break;
            }
            case 61: {
              bitField0_ |= 0x00000040;
              score_ = input.readFloat();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              showScore_ = input.readInt32();
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              contentType_ = bs;
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              featureType_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              year_ = input.readInt32();
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              area_ = bs;
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              programInfo_ = bs;
              break;
            }
            case 114: {
              com.google.protobuf.ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                tags_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00002000;
              }
              tags_.add(bs);
              break;
            }
            case 122: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              contentTypeName_ = bs;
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
        if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
          tags_ = tags_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbLocalVideoRankList.internal_static_longvideo_RankWord_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLocalVideoRankList.internal_static_longvideo_RankWord_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RankWord.class, RankWord.Builder.class);
    }

    public static com.google.protobuf.Parser<RankWord> PARSER =
        new com.google.protobuf.AbstractParser<RankWord>() {
      public RankWord parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RankWord(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RankWord> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int DEEPLINK_FIELD_NUMBER = 1;
    private java.lang.Object deepLink_;
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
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

    public static final int ELEMENTLINKTYPE_FIELD_NUMBER = 2;
    private int elementLinkType_;
    public boolean hasElementLinkType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getElementLinkType() {
      return elementLinkType_;
    }

    public static final int ELEMENTLINKVALUE_FIELD_NUMBER = 3;
    private java.lang.Object elementLinkValue_;
    public boolean hasElementLinkValue() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getElementLinkValue() {
      java.lang.Object ref = elementLinkValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          elementLinkValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getElementLinkValueBytes() {
      java.lang.Object ref = elementLinkValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        elementLinkValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ELEMENTTITLE_FIELD_NUMBER = 4;
    private java.lang.Object elementTitle_;
    public boolean hasElementTitle() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getElementTitle() {
      java.lang.Object ref = elementTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          elementTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getElementTitleBytes() {
      java.lang.Object ref = elementTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        elementTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VERTICALICON_FIELD_NUMBER = 5;
    private java.lang.Object verticalIcon_;
    public boolean hasVerticalIcon() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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

    public static final int DEFAULTBRIEF_FIELD_NUMBER = 6;
    private java.lang.Object defaultBrief_;
    public boolean hasDefaultBrief() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getDefaultBrief() {
      java.lang.Object ref = defaultBrief_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          defaultBrief_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDefaultBriefBytes() {
      java.lang.Object ref = defaultBrief_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        defaultBrief_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SCORE_FIELD_NUMBER = 7;
    private float score_;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public float getScore() {
      return score_;
    }

    public static final int SHOWSCORE_FIELD_NUMBER = 8;
    private int showScore_;
    public boolean hasShowScore() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getShowScore() {
      return showScore_;
    }

    public static final int CONTENTTYPE_FIELD_NUMBER = 9;
    private java.lang.Object contentType_;
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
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

    public static final int FEATURETYPE_FIELD_NUMBER = 10;
    private int featureType_;
    public boolean hasFeatureType() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getFeatureType() {
      return featureType_;
    }

    public static final int YEAR_FIELD_NUMBER = 11;
    private int year_;
    public boolean hasYear() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getYear() {
      return year_;
    }

    public static final int AREA_FIELD_NUMBER = 12;
    private java.lang.Object area_;
    public boolean hasArea() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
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

    public static final int PROGRAMINFO_FIELD_NUMBER = 13;
    private java.lang.Object programInfo_;
    public boolean hasProgramInfo() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getProgramInfo() {
      java.lang.Object ref = programInfo_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          programInfo_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getProgramInfoBytes() {
      java.lang.Object ref = programInfo_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        programInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TAGS_FIELD_NUMBER = 14;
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

    public static final int CONTENTTYPENAME_FIELD_NUMBER = 15;
    private java.lang.Object contentTypeName_;
    public boolean hasContentTypeName() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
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

    private void initFields() {
      deepLink_ = "";
      elementLinkType_ = 0;
      elementLinkValue_ = "";
      elementTitle_ = "";
      verticalIcon_ = "";
      defaultBrief_ = "";
      score_ = 0F;
      showScore_ = 0;
      contentType_ = "";
      featureType_ = 0;
      year_ = 0;
      area_ = "";
      programInfo_ = "";
      tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      contentTypeName_ = "";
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
        output.writeBytes(1, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, elementLinkType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getElementLinkValueBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getElementTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getVerticalIconBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDefaultBriefBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeFloat(7, score_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, showScore_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, featureType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, year_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getAreaBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getProgramInfoBytes());
      }
      for (int i = 0; i < tags_.size(); i++) {
        output.writeBytes(14, tags_.getByteString(i));
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(15, getContentTypeNameBytes());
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
          .computeBytesSize(1, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, elementLinkType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getElementLinkValueBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getElementTitleBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getVerticalIconBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getDefaultBriefBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(7, score_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, showScore_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, featureType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, year_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getAreaBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getProgramInfoBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < tags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(tags_.getByteString(i));
        }
        size += dataSize;
        size += com.google.protobuf.CodedOutputStream.computeTagSize(14) * getTagsList().size();
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(15, getContentTypeNameBytes());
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

    public static RankWord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankWord parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankWord parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankWord parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankWord parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankWord parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RankWord parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RankWord parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RankWord parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankWord parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RankWord prototype) {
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
        RankWordOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLocalVideoRankList.internal_static_longvideo_RankWord_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLocalVideoRankList.internal_static_longvideo_RankWord_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RankWord.class, RankWord.Builder.class);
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
        deepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        elementLinkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        elementLinkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        elementTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        verticalIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        defaultBrief_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        score_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000040);
        showScore_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        contentType_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        featureType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        year_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        area_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        programInfo_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00002000);
        contentTypeName_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLocalVideoRankList.internal_static_longvideo_RankWord_descriptor;
      }

      public RankWord getDefaultInstanceForType() {
        return RankWord.getDefaultInstance();
      }

      public RankWord build() {
        RankWord result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RankWord buildPartial() {
        RankWord result = new RankWord(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.deepLink_ = deepLink_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.elementLinkType_ = elementLinkType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.elementLinkValue_ = elementLinkValue_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.elementTitle_ = elementTitle_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.verticalIcon_ = verticalIcon_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.defaultBrief_ = defaultBrief_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.score_ = score_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.showScore_ = showScore_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.featureType_ = featureType_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.year_ = year_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.area_ = area_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.programInfo_ = programInfo_;
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
          tags_ = tags_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00002000);
        }
        result.tags_ = tags_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.contentTypeName_ = contentTypeName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RankWord) {
          return mergeFrom((RankWord)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RankWord other) {
        if (other == RankWord.getDefaultInstance()) return this;
        if (other.hasDeepLink()) {
          bitField0_ |= 0x00000001;
          deepLink_ = other.deepLink_;
          onChanged();
        }
        if (other.hasElementLinkType()) {
          setElementLinkType(other.getElementLinkType());
        }
        if (other.hasElementLinkValue()) {
          bitField0_ |= 0x00000004;
          elementLinkValue_ = other.elementLinkValue_;
          onChanged();
        }
        if (other.hasElementTitle()) {
          bitField0_ |= 0x00000008;
          elementTitle_ = other.elementTitle_;
          onChanged();
        }
        if (other.hasVerticalIcon()) {
          bitField0_ |= 0x00000010;
          verticalIcon_ = other.verticalIcon_;
          onChanged();
        }
        if (other.hasDefaultBrief()) {
          bitField0_ |= 0x00000020;
          defaultBrief_ = other.defaultBrief_;
          onChanged();
        }
        if (other.hasScore()) {
          setScore(other.getScore());
        }
        if (other.hasShowScore()) {
          setShowScore(other.getShowScore());
        }
        if (other.hasContentType()) {
          bitField0_ |= 0x00000100;
          contentType_ = other.contentType_;
          onChanged();
        }
        if (other.hasFeatureType()) {
          setFeatureType(other.getFeatureType());
        }
        if (other.hasYear()) {
          setYear(other.getYear());
        }
        if (other.hasArea()) {
          bitField0_ |= 0x00000800;
          area_ = other.area_;
          onChanged();
        }
        if (other.hasProgramInfo()) {
          bitField0_ |= 0x00001000;
          programInfo_ = other.programInfo_;
          onChanged();
        }
        if (!other.tags_.isEmpty()) {
          if (tags_.isEmpty()) {
            tags_ = other.tags_;
            bitField0_ = (bitField0_ & ~0x00002000);
          } else {
            ensureTagsIsMutable();
            tags_.addAll(other.tags_);
          }
          onChanged();
        }
        if (other.hasContentTypeName()) {
          bitField0_ |= 0x00004000;
          contentTypeName_ = other.contentTypeName_;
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
        RankWord parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RankWord) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object deepLink_ = "";
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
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
  bitField0_ |= 0x00000001;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00000001);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        deepLink_ = value;
        onChanged();
        return this;
      }

      private int elementLinkType_ ;
      public boolean hasElementLinkType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getElementLinkType() {
        return elementLinkType_;
      }
      public Builder setElementLinkType(int value) {
        bitField0_ |= 0x00000002;
        elementLinkType_ = value;
        onChanged();
        return this;
      }
      public Builder clearElementLinkType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        elementLinkType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object elementLinkValue_ = "";
      public boolean hasElementLinkValue() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getElementLinkValue() {
        java.lang.Object ref = elementLinkValue_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            elementLinkValue_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getElementLinkValueBytes() {
        java.lang.Object ref = elementLinkValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          elementLinkValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setElementLinkValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        elementLinkValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearElementLinkValue() {
        bitField0_ = (bitField0_ & ~0x00000004);
        elementLinkValue_ = getDefaultInstance().getElementLinkValue();
        onChanged();
        return this;
      }
      public Builder setElementLinkValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        elementLinkValue_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object elementTitle_ = "";
      public boolean hasElementTitle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getElementTitle() {
        java.lang.Object ref = elementTitle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            elementTitle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getElementTitleBytes() {
        java.lang.Object ref = elementTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          elementTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setElementTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        elementTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearElementTitle() {
        bitField0_ = (bitField0_ & ~0x00000008);
        elementTitle_ = getDefaultInstance().getElementTitle();
        onChanged();
        return this;
      }
      public Builder setElementTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        elementTitle_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object verticalIcon_ = "";
      public boolean hasVerticalIcon() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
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
  bitField0_ |= 0x00000010;
        verticalIcon_ = value;
        onChanged();
        return this;
      }
      public Builder clearVerticalIcon() {
        bitField0_ = (bitField0_ & ~0x00000010);
        verticalIcon_ = getDefaultInstance().getVerticalIcon();
        onChanged();
        return this;
      }
      public Builder setVerticalIconBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        verticalIcon_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object defaultBrief_ = "";
      public boolean hasDefaultBrief() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getDefaultBrief() {
        java.lang.Object ref = defaultBrief_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            defaultBrief_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDefaultBriefBytes() {
        java.lang.Object ref = defaultBrief_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          defaultBrief_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDefaultBrief(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        defaultBrief_ = value;
        onChanged();
        return this;
      }
      public Builder clearDefaultBrief() {
        bitField0_ = (bitField0_ & ~0x00000020);
        defaultBrief_ = getDefaultInstance().getDefaultBrief();
        onChanged();
        return this;
      }
      public Builder setDefaultBriefBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        defaultBrief_ = value;
        onChanged();
        return this;
      }

      private float score_ ;
      public boolean hasScore() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public float getScore() {
        return score_;
      }
      public Builder setScore(float value) {
        bitField0_ |= 0x00000040;
        score_ = value;
        onChanged();
        return this;
      }
      public Builder clearScore() {
        bitField0_ = (bitField0_ & ~0x00000040);
        score_ = 0F;
        onChanged();
        return this;
      }

      private int showScore_ ;
      public boolean hasShowScore() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getShowScore() {
        return showScore_;
      }
      public Builder setShowScore(int value) {
        bitField0_ |= 0x00000080;
        showScore_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowScore() {
        bitField0_ = (bitField0_ & ~0x00000080);
        showScore_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object contentType_ = "";
      public boolean hasContentType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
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
  bitField0_ |= 0x00000100;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        contentType_ = getDefaultInstance().getContentType();
        onChanged();
        return this;
      }
      public Builder setContentTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        contentType_ = value;
        onChanged();
        return this;
      }

      private int featureType_ ;
      public boolean hasFeatureType() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getFeatureType() {
        return featureType_;
      }
      public Builder setFeatureType(int value) {
        bitField0_ |= 0x00000200;
        featureType_ = value;
        onChanged();
        return this;
      }
      public Builder clearFeatureType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        featureType_ = 0;
        onChanged();
        return this;
      }

      private int year_ ;
      public boolean hasYear() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getYear() {
        return year_;
      }
      public Builder setYear(int value) {
        bitField0_ |= 0x00000400;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder clearYear() {
        bitField0_ = (bitField0_ & ~0x00000400);
        year_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object area_ = "";
      public boolean hasArea() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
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
  bitField0_ |= 0x00000800;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder clearArea() {
        bitField0_ = (bitField0_ & ~0x00000800);
        area_ = getDefaultInstance().getArea();
        onChanged();
        return this;
      }
      public Builder setAreaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        area_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object programInfo_ = "";
      public boolean hasProgramInfo() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getProgramInfo() {
        java.lang.Object ref = programInfo_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            programInfo_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getProgramInfoBytes() {
        java.lang.Object ref = programInfo_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          programInfo_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setProgramInfo(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        programInfo_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgramInfo() {
        bitField0_ = (bitField0_ & ~0x00001000);
        programInfo_ = getDefaultInstance().getProgramInfo();
        onChanged();
        return this;
      }
      public Builder setProgramInfoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        programInfo_ = value;
        onChanged();
        return this;
      }

      private com.google.protobuf.LazyStringList tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00002000) == 0x00002000)) {
          tags_ = new com.google.protobuf.LazyStringArrayList(tags_);
          bitField0_ |= 0x00002000;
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
        bitField0_ = (bitField0_ & ~0x00002000);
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

      private java.lang.Object contentTypeName_ = "";
      public boolean hasContentTypeName() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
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
  bitField0_ |= 0x00004000;
        contentTypeName_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentTypeName() {
        bitField0_ = (bitField0_ & ~0x00004000);
        contentTypeName_ = getDefaultInstance().getContentTypeName();
        onChanged();
        return this;
      }
      public Builder setContentTypeNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        contentTypeName_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new RankWord(true);
      defaultInstance.initFields();
    }
  }

  public interface RankOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasRankId();
    java.lang.String getRankId();
    com.google.protobuf.ByteString
        getRankIdBytes();
    boolean hasRankType();
    java.lang.String getRankType();
    com.google.protobuf.ByteString
        getRankTypeBytes();
    boolean hasRankName();
    java.lang.String getRankName();
    com.google.protobuf.ByteString
        getRankNameBytes();
    boolean hasBackgroundColor();
    java.lang.String getBackgroundColor();
    com.google.protobuf.ByteString
        getBackgroundColorBytes();
    boolean hasDeepLink();
    java.lang.String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();
    boolean hasBottomRankName();
    java.lang.String getBottomRankName();
    com.google.protobuf.ByteString
        getBottomRankNameBytes();
    java.util.List<RankWord> 
        getRankWordListList();
    RankWord getRankWordList(int index);
    int getRankWordListCount();
    java.util.List<? extends RankWordOrBuilder> 
        getRankWordListOrBuilderList();
    RankWordOrBuilder getRankWordListOrBuilder(
        int index);
  }
  public static final class Rank extends
      com.google.protobuf.GeneratedMessage implements
      RankOrBuilder {
    private Rank(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Rank(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final Rank defaultInstance;
    public static Rank getDefaultInstance() {
      return defaultInstance;
    }

    public Rank getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Rank(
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
              rankId_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              rankType_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              rankName_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              backgroundColor_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              deepLink_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              bottomRankName_ = bs;
              break;
            }
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                rankWordList_ = new java.util.ArrayList<RankWord>();
                mutable_bitField0_ |= 0x00000040;
              }
              rankWordList_.add(input.readMessage(RankWord.PARSER, extensionRegistry));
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
          rankWordList_ = java.util.Collections.unmodifiableList(rankWordList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbLocalVideoRankList.internal_static_longvideo_Rank_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLocalVideoRankList.internal_static_longvideo_Rank_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Rank.class, Rank.Builder.class);
    }

    public static com.google.protobuf.Parser<Rank> PARSER =
        new com.google.protobuf.AbstractParser<Rank>() {
      public Rank parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Rank(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Rank> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int RANKID_FIELD_NUMBER = 1;
    private java.lang.Object rankId_;
    public boolean hasRankId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getRankId() {
      java.lang.Object ref = rankId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rankId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRankIdBytes() {
      java.lang.Object ref = rankId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        rankId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RANKTYPE_FIELD_NUMBER = 2;
    private java.lang.Object rankType_;
    public boolean hasRankType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getRankType() {
      java.lang.Object ref = rankType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rankType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRankTypeBytes() {
      java.lang.Object ref = rankType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        rankType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RANKNAME_FIELD_NUMBER = 3;
    private java.lang.Object rankName_;
    public boolean hasRankName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getRankName() {
      java.lang.Object ref = rankName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rankName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRankNameBytes() {
      java.lang.Object ref = rankName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        rankName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BACKGROUNDCOLOR_FIELD_NUMBER = 4;
    private java.lang.Object backgroundColor_;
    public boolean hasBackgroundColor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getBackgroundColor() {
      java.lang.Object ref = backgroundColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          backgroundColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBackgroundColorBytes() {
      java.lang.Object ref = backgroundColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        backgroundColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DEEPLINK_FIELD_NUMBER = 5;
    private java.lang.Object deepLink_;
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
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

    public static final int BOTTOMRANKNAME_FIELD_NUMBER = 6;
    private java.lang.Object bottomRankName_;
    public boolean hasBottomRankName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getBottomRankName() {
      java.lang.Object ref = bottomRankName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bottomRankName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBottomRankNameBytes() {
      java.lang.Object ref = bottomRankName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        bottomRankName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int RANKWORDLIST_FIELD_NUMBER = 7;
    private java.util.List<RankWord> rankWordList_;
    public java.util.List<RankWord> getRankWordListList() {
      return rankWordList_;
    }
    public java.util.List<? extends RankWordOrBuilder> 
        getRankWordListOrBuilderList() {
      return rankWordList_;
    }
    public int getRankWordListCount() {
      return rankWordList_.size();
    }
    public RankWord getRankWordList(int index) {
      return rankWordList_.get(index);
    }
    public RankWordOrBuilder getRankWordListOrBuilder(
        int index) {
      return rankWordList_.get(index);
    }

    private void initFields() {
      rankId_ = "";
      rankType_ = "";
      rankName_ = "";
      backgroundColor_ = "";
      deepLink_ = "";
      bottomRankName_ = "";
      rankWordList_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getRankIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRankTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRankNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getBackgroundColorBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getBottomRankNameBytes());
      }
      for (int i = 0; i < rankWordList_.size(); i++) {
        output.writeMessage(7, rankWordList_.get(i));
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
          .computeBytesSize(1, getRankIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getRankTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getRankNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getBackgroundColorBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getBottomRankNameBytes());
      }
      for (int i = 0; i < rankWordList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, rankWordList_.get(i));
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

    public static Rank parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Rank parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Rank parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Rank parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Rank parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Rank parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Rank parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Rank parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Rank parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Rank parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Rank prototype) {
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
        RankOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLocalVideoRankList.internal_static_longvideo_Rank_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLocalVideoRankList.internal_static_longvideo_Rank_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Rank.class, Rank.Builder.class);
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
          getRankWordListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        rankId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        rankType_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        rankName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        backgroundColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        deepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        bottomRankName_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        if (rankWordListBuilder_ == null) {
          rankWordList_ = java.util.Collections.emptyList();
        } else {
          rankWordListBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLocalVideoRankList.internal_static_longvideo_Rank_descriptor;
      }

      public Rank getDefaultInstanceForType() {
        return Rank.getDefaultInstance();
      }

      public Rank build() {
        Rank result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Rank buildPartial() {
        Rank result = new Rank(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.rankId_ = rankId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.rankType_ = rankType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.rankName_ = rankName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.backgroundColor_ = backgroundColor_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.deepLink_ = deepLink_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.bottomRankName_ = bottomRankName_;
        if (rankWordListBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            rankWordList_ = java.util.Collections.unmodifiableList(rankWordList_);
            bitField0_ = (bitField0_ & ~0x00000040);
          }
          result.rankWordList_ = rankWordList_;
        } else {
          result.rankWordList_ = rankWordListBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Rank) {
          return mergeFrom((Rank)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Rank other) {
        if (other == Rank.getDefaultInstance()) return this;
        if (other.hasRankId()) {
          bitField0_ |= 0x00000001;
          rankId_ = other.rankId_;
          onChanged();
        }
        if (other.hasRankType()) {
          bitField0_ |= 0x00000002;
          rankType_ = other.rankType_;
          onChanged();
        }
        if (other.hasRankName()) {
          bitField0_ |= 0x00000004;
          rankName_ = other.rankName_;
          onChanged();
        }
        if (other.hasBackgroundColor()) {
          bitField0_ |= 0x00000008;
          backgroundColor_ = other.backgroundColor_;
          onChanged();
        }
        if (other.hasDeepLink()) {
          bitField0_ |= 0x00000010;
          deepLink_ = other.deepLink_;
          onChanged();
        }
        if (other.hasBottomRankName()) {
          bitField0_ |= 0x00000020;
          bottomRankName_ = other.bottomRankName_;
          onChanged();
        }
        if (rankWordListBuilder_ == null) {
          if (!other.rankWordList_.isEmpty()) {
            if (rankWordList_.isEmpty()) {
              rankWordList_ = other.rankWordList_;
              bitField0_ = (bitField0_ & ~0x00000040);
            } else {
              ensureRankWordListIsMutable();
              rankWordList_.addAll(other.rankWordList_);
            }
            onChanged();
          }
        } else {
          if (!other.rankWordList_.isEmpty()) {
            if (rankWordListBuilder_.isEmpty()) {
              rankWordListBuilder_.dispose();
              rankWordListBuilder_ = null;
              rankWordList_ = other.rankWordList_;
              bitField0_ = (bitField0_ & ~0x00000040);
              rankWordListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRankWordListFieldBuilder() : null;
            } else {
              rankWordListBuilder_.addAllMessages(other.rankWordList_);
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
        Rank parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Rank) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object rankId_ = "";
      public boolean hasRankId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getRankId() {
        java.lang.Object ref = rankId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            rankId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRankIdBytes() {
        java.lang.Object ref = rankId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          rankId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRankId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        rankId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRankId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rankId_ = getDefaultInstance().getRankId();
        onChanged();
        return this;
      }
      public Builder setRankIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        rankId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object rankType_ = "";
      public boolean hasRankType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getRankType() {
        java.lang.Object ref = rankType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            rankType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRankTypeBytes() {
        java.lang.Object ref = rankType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          rankType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRankType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        rankType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRankType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        rankType_ = getDefaultInstance().getRankType();
        onChanged();
        return this;
      }
      public Builder setRankTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        rankType_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object rankName_ = "";
      public boolean hasRankName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getRankName() {
        java.lang.Object ref = rankName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            rankName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRankNameBytes() {
        java.lang.Object ref = rankName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          rankName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRankName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        rankName_ = value;
        onChanged();
        return this;
      }
      public Builder clearRankName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        rankName_ = getDefaultInstance().getRankName();
        onChanged();
        return this;
      }
      public Builder setRankNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        rankName_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object backgroundColor_ = "";
      public boolean hasBackgroundColor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getBackgroundColor() {
        java.lang.Object ref = backgroundColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            backgroundColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBackgroundColorBytes() {
        java.lang.Object ref = backgroundColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          backgroundColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBackgroundColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        backgroundColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearBackgroundColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        backgroundColor_ = getDefaultInstance().getBackgroundColor();
        onChanged();
        return this;
      }
      public Builder setBackgroundColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        backgroundColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object deepLink_ = "";
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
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
  bitField0_ |= 0x00000010;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00000010);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        deepLink_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object bottomRankName_ = "";
      public boolean hasBottomRankName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getBottomRankName() {
        java.lang.Object ref = bottomRankName_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            bottomRankName_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBottomRankNameBytes() {
        java.lang.Object ref = bottomRankName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          bottomRankName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBottomRankName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        bottomRankName_ = value;
        onChanged();
        return this;
      }
      public Builder clearBottomRankName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        bottomRankName_ = getDefaultInstance().getBottomRankName();
        onChanged();
        return this;
      }
      public Builder setBottomRankNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        bottomRankName_ = value;
        onChanged();
        return this;
      }

      private java.util.List<RankWord> rankWordList_ =
        java.util.Collections.emptyList();
      private void ensureRankWordListIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          rankWordList_ = new java.util.ArrayList<RankWord>(rankWordList_);
          bitField0_ |= 0x00000040;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          RankWord, RankWord.Builder, RankWordOrBuilder> rankWordListBuilder_;

      public java.util.List<RankWord> getRankWordListList() {
        if (rankWordListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(rankWordList_);
        } else {
          return rankWordListBuilder_.getMessageList();
        }
      }
      public int getRankWordListCount() {
        if (rankWordListBuilder_ == null) {
          return rankWordList_.size();
        } else {
          return rankWordListBuilder_.getCount();
        }
      }
      public RankWord getRankWordList(int index) {
        if (rankWordListBuilder_ == null) {
          return rankWordList_.get(index);
        } else {
          return rankWordListBuilder_.getMessage(index);
        }
      }
      public Builder setRankWordList(
          int index, RankWord value) {
        if (rankWordListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankWordListIsMutable();
          rankWordList_.set(index, value);
          onChanged();
        } else {
          rankWordListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setRankWordList(
          int index, RankWord.Builder builderForValue) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.set(index, builderForValue.build());
          onChanged();
        } else {
          rankWordListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addRankWordList(RankWord value) {
        if (rankWordListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankWordListIsMutable();
          rankWordList_.add(value);
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addRankWordList(
          int index, RankWord value) {
        if (rankWordListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankWordListIsMutable();
          rankWordList_.add(index, value);
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addRankWordList(
          RankWord.Builder builderForValue) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.add(builderForValue.build());
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addRankWordList(
          int index, RankWord.Builder builderForValue) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.add(index, builderForValue.build());
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllRankWordList(
          java.lang.Iterable<? extends RankWord> values) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, rankWordList_);
          onChanged();
        } else {
          rankWordListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearRankWordList() {
        if (rankWordListBuilder_ == null) {
          rankWordList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
          onChanged();
        } else {
          rankWordListBuilder_.clear();
        }
        return this;
      }
      public Builder removeRankWordList(int index) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.remove(index);
          onChanged();
        } else {
          rankWordListBuilder_.remove(index);
        }
        return this;
      }
      public RankWord.Builder getRankWordListBuilder(
          int index) {
        return getRankWordListFieldBuilder().getBuilder(index);
      }
      public RankWordOrBuilder getRankWordListOrBuilder(
          int index) {
        if (rankWordListBuilder_ == null) {
          return rankWordList_.get(index);  } else {
          return rankWordListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends RankWordOrBuilder> 
           getRankWordListOrBuilderList() {
        if (rankWordListBuilder_ != null) {
          return rankWordListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(rankWordList_);
        }
      }
      public RankWord.Builder addRankWordListBuilder() {
        return getRankWordListFieldBuilder().addBuilder(
            RankWord.getDefaultInstance());
      }
      public RankWord.Builder addRankWordListBuilder(
          int index) {
        return getRankWordListFieldBuilder().addBuilder(
            index, RankWord.getDefaultInstance());
      }
      public java.util.List<RankWord.Builder> 
           getRankWordListBuilderList() {
        return getRankWordListFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          RankWord, RankWord.Builder, RankWordOrBuilder> 
          getRankWordListFieldBuilder() {
        if (rankWordListBuilder_ == null) {
          rankWordListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              RankWord, RankWord.Builder, RankWordOrBuilder>(
                  rankWordList_,
                  ((bitField0_ & 0x00000040) == 0x00000040),
                  getParentForChildren(),
                  isClean());
          rankWordList_ = null;
        }
        return rankWordListBuilder_;
      }
    }

    static {
      defaultInstance = new Rank(true);
      defaultInstance.initFields();
    }
  }

  public interface RankListOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    java.util.List<Rank> 
        getRankListList();
    Rank getRankList(int index);
    int getRankListCount();
    java.util.List<? extends RankOrBuilder> 
        getRankListOrBuilderList();
    RankOrBuilder getRankListOrBuilder(
        int index);
  }
  public static final class RankList extends
      com.google.protobuf.GeneratedMessage implements
      RankListOrBuilder {
    private RankList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private RankList(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final RankList defaultInstance;
    public static RankList getDefaultInstance() {
      return defaultInstance;
    }

    public RankList getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private RankList(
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
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                rankList_ = new java.util.ArrayList<Rank>();
                mutable_bitField0_ |= 0x00000001;
              }
              rankList_.add(input.readMessage(Rank.PARSER, extensionRegistry));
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
          rankList_ = java.util.Collections.unmodifiableList(rankList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbLocalVideoRankList.internal_static_longvideo_RankList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbLocalVideoRankList.internal_static_longvideo_RankList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RankList.class, RankList.Builder.class);
    }

    public static com.google.protobuf.Parser<RankList> PARSER =
        new com.google.protobuf.AbstractParser<RankList>() {
      public RankList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RankList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RankList> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int RANKLIST_FIELD_NUMBER = 1;
    private java.util.List<Rank> rankList_;
    public java.util.List<Rank> getRankListList() {
      return rankList_;
    }
    public java.util.List<? extends RankOrBuilder> 
        getRankListOrBuilderList() {
      return rankList_;
    }
    public int getRankListCount() {
      return rankList_.size();
    }
    public Rank getRankList(int index) {
      return rankList_.get(index);
    }
    public RankOrBuilder getRankListOrBuilder(
        int index) {
      return rankList_.get(index);
    }

    private void initFields() {
      rankList_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < rankList_.size(); i++) {
        output.writeMessage(1, rankList_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < rankList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, rankList_.get(i));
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

    public static RankList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RankList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RankList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RankList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RankList prototype) {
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
        RankListOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbLocalVideoRankList.internal_static_longvideo_RankList_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbLocalVideoRankList.internal_static_longvideo_RankList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RankList.class, RankList.Builder.class);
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
          getRankListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        if (rankListBuilder_ == null) {
          rankList_ = java.util.Collections.emptyList();
        } else {
          rankListBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbLocalVideoRankList.internal_static_longvideo_RankList_descriptor;
      }

      public RankList getDefaultInstanceForType() {
        return RankList.getDefaultInstance();
      }

      public RankList build() {
        RankList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RankList buildPartial() {
        RankList result = new RankList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (rankListBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            rankList_ = java.util.Collections.unmodifiableList(rankList_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.rankList_ = rankList_;
        } else {
          result.rankList_ = rankListBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RankList) {
          return mergeFrom((RankList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RankList other) {
        if (other == RankList.getDefaultInstance()) return this;
        if (rankListBuilder_ == null) {
          if (!other.rankList_.isEmpty()) {
            if (rankList_.isEmpty()) {
              rankList_ = other.rankList_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureRankListIsMutable();
              rankList_.addAll(other.rankList_);
            }
            onChanged();
          }
        } else {
          if (!other.rankList_.isEmpty()) {
            if (rankListBuilder_.isEmpty()) {
              rankListBuilder_.dispose();
              rankListBuilder_ = null;
              rankList_ = other.rankList_;
              bitField0_ = (bitField0_ & ~0x00000001);
              rankListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRankListFieldBuilder() : null;
            } else {
              rankListBuilder_.addAllMessages(other.rankList_);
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
        RankList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RankList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.util.List<Rank> rankList_ =
        java.util.Collections.emptyList();
      private void ensureRankListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          rankList_ = new java.util.ArrayList<Rank>(rankList_);
          bitField0_ |= 0x00000001;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          Rank, Rank.Builder, RankOrBuilder> rankListBuilder_;

      public java.util.List<Rank> getRankListList() {
        if (rankListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(rankList_);
        } else {
          return rankListBuilder_.getMessageList();
        }
      }
      public int getRankListCount() {
        if (rankListBuilder_ == null) {
          return rankList_.size();
        } else {
          return rankListBuilder_.getCount();
        }
      }
      public Rank getRankList(int index) {
        if (rankListBuilder_ == null) {
          return rankList_.get(index);
        } else {
          return rankListBuilder_.getMessage(index);
        }
      }
      public Builder setRankList(
          int index, Rank value) {
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.set(index, value);
          onChanged();
        } else {
          rankListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setRankList(
          int index, Rank.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.set(index, builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addRankList(Rank value) {
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.add(value);
          onChanged();
        } else {
          rankListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addRankList(
          int index, Rank value) {
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.add(index, value);
          onChanged();
        } else {
          rankListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addRankList(
          Rank.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.add(builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addRankList(
          int index, Rank.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.add(index, builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllRankList(
          java.lang.Iterable<? extends Rank> values) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, rankList_);
          onChanged();
        } else {
          rankListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearRankList() {
        if (rankListBuilder_ == null) {
          rankList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          rankListBuilder_.clear();
        }
        return this;
      }
      public Builder removeRankList(int index) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.remove(index);
          onChanged();
        } else {
          rankListBuilder_.remove(index);
        }
        return this;
      }
      public Rank.Builder getRankListBuilder(
          int index) {
        return getRankListFieldBuilder().getBuilder(index);
      }
      public RankOrBuilder getRankListOrBuilder(
          int index) {
        if (rankListBuilder_ == null) {
          return rankList_.get(index);  } else {
          return rankListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends RankOrBuilder> 
           getRankListOrBuilderList() {
        if (rankListBuilder_ != null) {
          return rankListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(rankList_);
        }
      }
      public Rank.Builder addRankListBuilder() {
        return getRankListFieldBuilder().addBuilder(
            Rank.getDefaultInstance());
      }
      public Rank.Builder addRankListBuilder(
          int index) {
        return getRankListFieldBuilder().addBuilder(
            index, Rank.getDefaultInstance());
      }
      public java.util.List<Rank.Builder> 
           getRankListBuilderList() {
        return getRankListFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Rank, Rank.Builder, RankOrBuilder> 
          getRankListFieldBuilder() {
        if (rankListBuilder_ == null) {
          rankListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Rank, Rank.Builder, RankOrBuilder>(
                  rankList_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          rankList_ = null;
        }
        return rankListBuilder_;
      }
    }

    static {
      defaultInstance = new RankList(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_RankWord_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_RankWord_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_Rank_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_Rank_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_longvideo_RankList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_longvideo_RankList_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012.proto/longvideo/pb_local_video_rank_list.proto\022\011longvideo" +
      "\"\265\002\012\010RankWord\022\020\012\010deepLink\030\001 \001(\011" +
      "\022\027\012\017elementLinkType\030\002 \001(\005\022\030\012\020ele" +
      "mentLinkValue\030\003 \001(\011\022\024\012\014elementTitle\030\004 " +
      "\001(\011\022\024\012\014verticalIcon\030\005 \001(\011\022\024\012" +
      "\014defaultBrief\030\006 \001(\011\022\015\012\005score\030\007 \001" +
      "(\002\022\021\012\011showScore\030\010 \001(\005\022\023\012\013cont" +
      "entType\030\011 \001(\011\022\023\012\013featureType\030\012 \001(" +
      "\005\022\014\012\004year\030\013 \001(\005\022\014\012\004area\030" +
      "\014 \001(\011\022\023\012\013programInfo\030\015 \001(\011\022\014" +
      "\012\004tags\030\016 \003(\011\022\027\012\017contentTypeName\030" +
      "\017 \001(\011\"\250\001\012\004Rank\022\016\012\006rankId\030\001 " +
      "\001(\011\022\020\012\010rankType\030\002 \001(\011\022\020\012\010r" +
      "ankName\030\003 \001(\011\022\027\012\017backgroundColor\030\004 " +
      "\001(\011\022\020\012\010deepLink\030\005 \001(\011\022\026\012\016b" +
      "ottomRankName\030\006 \001(\011\022)\012\014rankWordList\030\007 " +
      "\003(\0132\023.longvideo.RankWord\"-\012\010RankList\022!\012\010ran" +
      "kList\030\001 \003(\0132\017.longvideo.RankB5\012\035com.heytap.vide" +
      "o.pb.longvideoB\024PbLocalVideoRankList"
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
    internal_static_longvideo_RankWord_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_longvideo_RankWord_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_RankWord_descriptor,
        new java.lang.String[] { "DeepLink", "ElementLinkType", "ElementLinkValue", "ElementTitle", "VerticalIcon", "DefaultBrief", "Score", "ShowScore", "ContentType", "FeatureType", "Year", "Area", "ProgramInfo", "Tags", "ContentTypeName", });
    internal_static_longvideo_Rank_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_longvideo_Rank_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_Rank_descriptor,
        new java.lang.String[] { "RankId", "RankType", "RankName", "BackgroundColor", "DeepLink", "BottomRankName", "RankWordList", });
    internal_static_longvideo_RankList_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_longvideo_RankList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_longvideo_RankList_descriptor,
        new java.lang.String[] { "RankList", });
  }
}
