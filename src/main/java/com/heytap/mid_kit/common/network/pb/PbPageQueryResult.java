package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_page_query_result.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbPageQueryResult.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those FollowOperator reads from the follow list page, typed as FollowModel stores them (the list is field data, which callers read as dataList). The publisher's fields 1-15 take the numbers that PbPublisherInfo's descriptor gives the same-named fields of VideoMediaInfo; mediaSourceStatus and the page's fields are numbered in order.
public final class PbPageQueryResult {
  private PbPageQueryResult() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface PublisherOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasMediaId();
    java.lang.String getMediaId();
    com.google.protobuf.ByteString getMediaIdBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasImage();
    java.lang.String getImage();
    com.google.protobuf.ByteString getImageBytes();
    boolean hasSummary();
    java.lang.String getSummary();
    com.google.protobuf.ByteString getSummaryBytes();
    boolean hasVerify();
    java.lang.String getVerify();
    com.google.protobuf.ByteString getVerifyBytes();
    boolean hasVideos();
    int getVideos();
    boolean hasFollowers();
    int getFollowers();
    boolean hasViews();
    long getViews();
    boolean hasShares();
    long getShares();
    boolean hasFollowStatus();
    boolean getFollowStatus();
    boolean hasOff();
    boolean getOff();
    boolean hasLikeCnt();
    long getLikeCnt();
    boolean hasUserVerify();
    boolean getUserVerify();
    boolean hasRelationType();
    int getRelationType();
    boolean hasMediaSource();
    java.lang.String getMediaSource();
    com.google.protobuf.ByteString getMediaSourceBytes();
    boolean hasMediaSourceStatus();
    java.lang.String getMediaSourceStatus();
    com.google.protobuf.ByteString getMediaSourceStatusBytes();
  }
  public static final class Publisher extends com.google.protobuf.GeneratedMessage implements PublisherOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Publisher defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object mediaId_;
    private java.lang.Object name_;
    private java.lang.Object image_;
    private java.lang.Object summary_;
    private java.lang.Object verify_;
    private int videos_;
    private int followers_;
    private long views_;
    private long shares_;
    private boolean followStatus_;
    private boolean off_;
    private long likeCnt_;
    private boolean userVerify_;
    private int relationType_;
    private java.lang.Object mediaSource_;
    private java.lang.Object mediaSourceStatus_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int MEDIA_ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int SUMMARY_FIELD_NUMBER = 4;
    public static final int VERIFY_FIELD_NUMBER = 5;
    public static final int VIDEOS_FIELD_NUMBER = 6;
    public static final int FOLLOWERS_FIELD_NUMBER = 7;
    public static final int VIEWS_FIELD_NUMBER = 8;
    public static final int SHARES_FIELD_NUMBER = 9;
    public static final int FOLLOW_STATUS_FIELD_NUMBER = 10;
    public static final int OFF_FIELD_NUMBER = 11;
    public static final int LIKE_CNT_FIELD_NUMBER = 12;
    public static final int USER_VERIFY_FIELD_NUMBER = 13;
    public static final int RELATION_TYPE_FIELD_NUMBER = 14;
    public static final int MEDIA_SOURCE_FIELD_NUMBER = 15;
    public static final int MEDIA_SOURCE_STATUS_FIELD_NUMBER = 16;

    private Publisher(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Publisher(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Publisher getDefaultInstance() {
      return defaultInstance;
    }

    public Publisher getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Publisher(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              mediaId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              name_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              image_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              summary_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              verify_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              videos_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              followers_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x80L;
              views_ = input.readInt64();
              break;
            }
            case 72: {
              bitField0_ |= 0x100L;
              shares_ = input.readInt64();
              break;
            }
            case 80: {
              bitField0_ |= 0x200L;
              followStatus_ = input.readBool();
              break;
            }
            case 88: {
              bitField0_ |= 0x400L;
              off_ = input.readBool();
              break;
            }
            case 96: {
              bitField0_ |= 0x800L;
              likeCnt_ = input.readInt64();
              break;
            }
            case 104: {
              bitField0_ |= 0x1000L;
              userVerify_ = input.readBool();
              break;
            }
            case 112: {
              bitField0_ |= 0x2000L;
              relationType_ = input.readInt32();
              break;
            }
            case 122: {
              bitField0_ |= 0x4000L;
              mediaSource_ = input.readBytes();
              break;
            }
            case 130: {
              bitField0_ |= 0x8000L;
              mediaSourceStatus_ = input.readBytes();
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
      return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_Publisher_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_Publisher_fieldAccessorTable.ensureFieldAccessorsInitialized(Publisher.class, Publisher.Builder.class);
    }

    public static com.google.protobuf.Parser<Publisher> PARSER = new com.google.protobuf.AbstractParser<Publisher>() {
      public Publisher parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Publisher(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Publisher> getParserForType() {
      return PARSER;
    }

    public boolean hasMediaId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getMediaId() {
      java.lang.Object ref = mediaId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        mediaId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMediaIdBytes() {
      java.lang.Object ref = mediaId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        mediaId_ = b;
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
    public boolean hasVerify() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getVerify() {
      java.lang.Object ref = verify_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        verify_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVerifyBytes() {
      java.lang.Object ref = verify_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        verify_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVideos() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getVideos() {
      return videos_;
    }
    public boolean hasFollowers() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public int getFollowers() {
      return followers_;
    }
    public boolean hasViews() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public long getViews() {
      return views_;
    }
    public boolean hasShares() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public long getShares() {
      return shares_;
    }
    public boolean hasFollowStatus() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public boolean getFollowStatus() {
      return followStatus_;
    }
    public boolean hasOff() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public boolean getOff() {
      return off_;
    }
    public boolean hasLikeCnt() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public long getLikeCnt() {
      return likeCnt_;
    }
    public boolean hasUserVerify() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public boolean getUserVerify() {
      return userVerify_;
    }
    public boolean hasRelationType() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public int getRelationType() {
      return relationType_;
    }
    public boolean hasMediaSource() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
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
    public boolean hasMediaSourceStatus() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
    }
    public java.lang.String getMediaSourceStatus() {
      java.lang.Object ref = mediaSourceStatus_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        mediaSourceStatus_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getMediaSourceStatusBytes() {
      java.lang.Object ref = mediaSourceStatus_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        mediaSourceStatus_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      mediaId_ = "";
      name_ = "";
      image_ = "";
      summary_ = "";
      verify_ = "";
      videos_ = 0;
      followers_ = 0;
      views_ = 0L;
      shares_ = 0L;
      followStatus_ = false;
      off_ = false;
      likeCnt_ = 0L;
      userVerify_ = false;
      relationType_ = 0;
      mediaSource_ = "";
      mediaSourceStatus_ = "";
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
        output.writeBytes(1, getMediaIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getImageBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getSummaryBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getVerifyBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, videos_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt32(7, followers_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeInt64(8, views_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeInt64(9, shares_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBool(10, followStatus_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeBool(11, off_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeInt64(12, likeCnt_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBool(13, userVerify_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeInt32(14, relationType_);
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeBytes(15, getMediaSourceBytes());
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeBytes(16, getMediaSourceStatusBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getMediaIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getImageBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getSummaryBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getVerifyBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, videos_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, followers_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, views_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, shares_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(10, followStatus_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(11, off_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(12, likeCnt_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(13, userVerify_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(14, relationType_);
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, getMediaSourceBytes());
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, getMediaSourceStatusBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Publisher parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Publisher parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Publisher parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Publisher parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Publisher parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Publisher parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Publisher parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Publisher parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Publisher parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Publisher parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Publisher prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements PublisherOrBuilder {
      private long bitField0_;
      private java.lang.Object mediaId_ = "";
      private java.lang.Object name_ = "";
      private java.lang.Object image_ = "";
      private java.lang.Object summary_ = "";
      private java.lang.Object verify_ = "";
      private int videos_;
      private int followers_;
      private long views_;
      private long shares_;
      private boolean followStatus_;
      private boolean off_;
      private long likeCnt_;
      private boolean userVerify_;
      private int relationType_;
      private java.lang.Object mediaSource_ = "";
      private java.lang.Object mediaSourceStatus_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_Publisher_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_Publisher_fieldAccessorTable.ensureFieldAccessorsInitialized(Publisher.class, Publisher.Builder.class);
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
        mediaId_ = "";
        name_ = "";
        image_ = "";
        summary_ = "";
        verify_ = "";
        videos_ = 0;
        followers_ = 0;
        views_ = 0L;
        shares_ = 0L;
        followStatus_ = false;
        off_ = false;
        likeCnt_ = 0L;
        userVerify_ = false;
        relationType_ = 0;
        mediaSource_ = "";
        mediaSourceStatus_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_Publisher_descriptor;
      }
      public Publisher getDefaultInstanceForType() {
        return Publisher.getDefaultInstance();
      }
      public Publisher build() {
        Publisher result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Publisher buildPartial() {
        Publisher result = new Publisher(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.mediaId_ = mediaId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.image_ = image_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.summary_ = summary_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.verify_ = verify_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.videos_ = videos_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.followers_ = followers_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.views_ = views_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.shares_ = shares_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.followStatus_ = followStatus_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.off_ = off_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.likeCnt_ = likeCnt_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.userVerify_ = userVerify_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.relationType_ = relationType_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.mediaSource_ = mediaSource_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.mediaSourceStatus_ = mediaSourceStatus_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Publisher) {
          return mergeFrom((Publisher) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Publisher other) {
        if (other == Publisher.getDefaultInstance()) {
          return this;
        }
        if (other.hasMediaId()) {
          bitField0_ |= 0x1L;
          mediaId_ = other.mediaId_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x2L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasImage()) {
          bitField0_ |= 0x4L;
          image_ = other.image_;
          onChanged();
        }
        if (other.hasSummary()) {
          bitField0_ |= 0x8L;
          summary_ = other.summary_;
          onChanged();
        }
        if (other.hasVerify()) {
          bitField0_ |= 0x10L;
          verify_ = other.verify_;
          onChanged();
        }
        if (other.hasVideos()) {
          setVideos(other.getVideos());
        }
        if (other.hasFollowers()) {
          setFollowers(other.getFollowers());
        }
        if (other.hasViews()) {
          setViews(other.getViews());
        }
        if (other.hasShares()) {
          setShares(other.getShares());
        }
        if (other.hasFollowStatus()) {
          setFollowStatus(other.getFollowStatus());
        }
        if (other.hasOff()) {
          setOff(other.getOff());
        }
        if (other.hasLikeCnt()) {
          setLikeCnt(other.getLikeCnt());
        }
        if (other.hasUserVerify()) {
          setUserVerify(other.getUserVerify());
        }
        if (other.hasRelationType()) {
          setRelationType(other.getRelationType());
        }
        if (other.hasMediaSource()) {
          bitField0_ |= 0x4000L;
          mediaSource_ = other.mediaSource_;
          onChanged();
        }
        if (other.hasMediaSourceStatus()) {
          bitField0_ |= 0x8000L;
          mediaSourceStatus_ = other.mediaSourceStatus_;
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
        Publisher parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Publisher) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasMediaId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getMediaId() {
        java.lang.Object ref = mediaId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          mediaId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMediaIdBytes() {
        java.lang.Object ref = mediaId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          mediaId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMediaId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        mediaId_ = value;
        onChanged();
        return this;
      }
      public Builder setMediaIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        mediaId_ = value;
        onChanged();
        return this;
      }
      public Builder clearMediaId() {
        bitField0_ = (bitField0_ & ~0x1L);
        mediaId_ = getDefaultInstance().getMediaId();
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
      public boolean hasVerify() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getVerify() {
        java.lang.Object ref = verify_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          verify_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVerifyBytes() {
        java.lang.Object ref = verify_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          verify_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVerify(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        verify_ = value;
        onChanged();
        return this;
      }
      public Builder setVerifyBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        verify_ = value;
        onChanged();
        return this;
      }
      public Builder clearVerify() {
        bitField0_ = (bitField0_ & ~0x10L);
        verify_ = getDefaultInstance().getVerify();
        onChanged();
        return this;
      }
      public boolean hasVideos() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getVideos() {
        return videos_;
      }
      public Builder setVideos(int value) {
        bitField0_ |= 0x20L;
        videos_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideos() {
        bitField0_ = (bitField0_ & ~0x20L);
        videos_ = 0;
        onChanged();
        return this;
      }
      public boolean hasFollowers() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public int getFollowers() {
        return followers_;
      }
      public Builder setFollowers(int value) {
        bitField0_ |= 0x40L;
        followers_ = value;
        onChanged();
        return this;
      }
      public Builder clearFollowers() {
        bitField0_ = (bitField0_ & ~0x40L);
        followers_ = 0;
        onChanged();
        return this;
      }
      public boolean hasViews() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public long getViews() {
        return views_;
      }
      public Builder setViews(long value) {
        bitField0_ |= 0x80L;
        views_ = value;
        onChanged();
        return this;
      }
      public Builder clearViews() {
        bitField0_ = (bitField0_ & ~0x80L);
        views_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasShares() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public long getShares() {
        return shares_;
      }
      public Builder setShares(long value) {
        bitField0_ |= 0x100L;
        shares_ = value;
        onChanged();
        return this;
      }
      public Builder clearShares() {
        bitField0_ = (bitField0_ & ~0x100L);
        shares_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasFollowStatus() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public boolean getFollowStatus() {
        return followStatus_;
      }
      public Builder setFollowStatus(boolean value) {
        bitField0_ |= 0x200L;
        followStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearFollowStatus() {
        bitField0_ = (bitField0_ & ~0x200L);
        followStatus_ = false;
        onChanged();
        return this;
      }
      public boolean hasOff() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public boolean getOff() {
        return off_;
      }
      public Builder setOff(boolean value) {
        bitField0_ |= 0x400L;
        off_ = value;
        onChanged();
        return this;
      }
      public Builder clearOff() {
        bitField0_ = (bitField0_ & ~0x400L);
        off_ = false;
        onChanged();
        return this;
      }
      public boolean hasLikeCnt() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public long getLikeCnt() {
        return likeCnt_;
      }
      public Builder setLikeCnt(long value) {
        bitField0_ |= 0x800L;
        likeCnt_ = value;
        onChanged();
        return this;
      }
      public Builder clearLikeCnt() {
        bitField0_ = (bitField0_ & ~0x800L);
        likeCnt_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasUserVerify() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public boolean getUserVerify() {
        return userVerify_;
      }
      public Builder setUserVerify(boolean value) {
        bitField0_ |= 0x1000L;
        userVerify_ = value;
        onChanged();
        return this;
      }
      public Builder clearUserVerify() {
        bitField0_ = (bitField0_ & ~0x1000L);
        userVerify_ = false;
        onChanged();
        return this;
      }
      public boolean hasRelationType() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public int getRelationType() {
        return relationType_;
      }
      public Builder setRelationType(int value) {
        bitField0_ |= 0x2000L;
        relationType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelationType() {
        bitField0_ = (bitField0_ & ~0x2000L);
        relationType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasMediaSource() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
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
        bitField0_ |= 0x4000L;
        mediaSource_ = value;
        onChanged();
        return this;
      }
      public Builder setMediaSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000L;
        mediaSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearMediaSource() {
        bitField0_ = (bitField0_ & ~0x4000L);
        mediaSource_ = getDefaultInstance().getMediaSource();
        onChanged();
        return this;
      }
      public boolean hasMediaSourceStatus() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
      }
      public java.lang.String getMediaSourceStatus() {
        java.lang.Object ref = mediaSourceStatus_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          mediaSourceStatus_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getMediaSourceStatusBytes() {
        java.lang.Object ref = mediaSourceStatus_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          mediaSourceStatus_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setMediaSourceStatus(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        mediaSourceStatus_ = value;
        onChanged();
        return this;
      }
      public Builder setMediaSourceStatusBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        mediaSourceStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearMediaSourceStatus() {
        bitField0_ = (bitField0_ & ~0x8000L);
        mediaSourceStatus_ = getDefaultInstance().getMediaSourceStatus();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Publisher(true);
      defaultInstance.initFields();
    }
  }

  public interface PageQueryResultOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasHasMore();
    boolean getHasMore();
    boolean hasOffset();
    long getOffset();
    boolean hasCurrentCount();
    int getCurrentCount();
    java.util.List<Publisher> getDataList();
    int getDataCount();
    Publisher getData(int index);
    java.util.List<? extends PublisherOrBuilder> getDataOrBuilderList();
    PublisherOrBuilder getDataOrBuilder(int index);
  }
  public static final class PageQueryResult extends com.google.protobuf.GeneratedMessage implements PageQueryResultOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final PageQueryResult defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private boolean hasMore_;
    private long offset_;
    private int currentCount_;
    private java.util.List<Publisher> data_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int HAS_MORE_FIELD_NUMBER = 1;
    public static final int OFFSET_FIELD_NUMBER = 2;
    public static final int CURRENT_COUNT_FIELD_NUMBER = 3;
    public static final int DATA_FIELD_NUMBER = 4;

    private PageQueryResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private PageQueryResult(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static PageQueryResult getDefaultInstance() {
      return defaultInstance;
    }

    public PageQueryResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private PageQueryResult(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              hasMore_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              offset_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              currentCount_ = input.readInt32();
              break;
            }
            case 34: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                data_ = new java.util.ArrayList<Publisher>();
                mutable_bitField0_ |= 0x1L;
              }
              data_.add(input.readMessage(Publisher.PARSER, extensionRegistry));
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
          data_ = java.util.Collections.unmodifiableList(data_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PageQueryResult.class, PageQueryResult.Builder.class);
    }

    public static com.google.protobuf.Parser<PageQueryResult> PARSER = new com.google.protobuf.AbstractParser<PageQueryResult>() {
      public PageQueryResult parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new PageQueryResult(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PageQueryResult> getParserForType() {
      return PARSER;
    }

    public boolean hasHasMore() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public boolean getHasMore() {
      return hasMore_;
    }
    public boolean hasOffset() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public long getOffset() {
      return offset_;
    }
    public boolean hasCurrentCount() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public int getCurrentCount() {
      return currentCount_;
    }
    public java.util.List<Publisher> getDataList() {
      return data_;
    }
    public java.util.List<? extends PublisherOrBuilder> getDataOrBuilderList() {
      return data_;
    }
    public int getDataCount() {
      return data_.size();
    }
    public Publisher getData(int index) {
      return data_.get(index);
    }
    public PublisherOrBuilder getDataOrBuilder(int index) {
      return data_.get(index);
    }

    private void initFields() {
      hasMore_ = false;
      offset_ = 0L;
      currentCount_ = 0;
      data_ = java.util.Collections.emptyList();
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
        output.writeBool(1, hasMore_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt64(2, offset_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt32(3, currentCount_);
      }
      for (int i = 0; i < data_.size(); i++) {
        output.writeMessage(4, data_.get(i));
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
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, hasMore_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, offset_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, currentCount_);
      }
      for (int i = 0; i < data_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, data_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PageQueryResult parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageQueryResult parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageQueryResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageQueryResult parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageQueryResult parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageQueryResult parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PageQueryResult parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageQueryResult parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PageQueryResult parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PageQueryResult parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(PageQueryResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements PageQueryResultOrBuilder {
      private long bitField0_;
      private boolean hasMore_;
      private long offset_;
      private int currentCount_;
      private java.util.List<Publisher> data_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PageQueryResult.class, PageQueryResult.Builder.class);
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
        hasMore_ = false;
        offset_ = 0L;
        currentCount_ = 0;
        data_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbPageQueryResult.internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_descriptor;
      }
      public PageQueryResult getDefaultInstanceForType() {
        return PageQueryResult.getDefaultInstance();
      }
      public PageQueryResult build() {
        PageQueryResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public PageQueryResult buildPartial() {
        PageQueryResult result = new PageQueryResult(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.hasMore_ = hasMore_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.offset_ = offset_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.currentCount_ = currentCount_;
        if (((bitField0_ & 0x8L) == 0x8L)) {
          data_ = java.util.Collections.unmodifiableList(data_);
          bitField0_ = (bitField0_ & ~0x8L);
        }
        result.data_ = data_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PageQueryResult) {
          return mergeFrom((PageQueryResult) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(PageQueryResult other) {
        if (other == PageQueryResult.getDefaultInstance()) {
          return this;
        }
        if (other.hasHasMore()) {
          setHasMore(other.getHasMore());
        }
        if (other.hasOffset()) {
          setOffset(other.getOffset());
        }
        if (other.hasCurrentCount()) {
          setCurrentCount(other.getCurrentCount());
        }
        if (!other.data_.isEmpty()) {
          ensureDataIsMutable();
          data_.addAll(other.data_);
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
        PageQueryResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PageQueryResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasHasMore() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public boolean getHasMore() {
        return hasMore_;
      }
      public Builder setHasMore(boolean value) {
        bitField0_ |= 0x1L;
        hasMore_ = value;
        onChanged();
        return this;
      }
      public Builder clearHasMore() {
        bitField0_ = (bitField0_ & ~0x1L);
        hasMore_ = false;
        onChanged();
        return this;
      }
      public boolean hasOffset() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public long getOffset() {
        return offset_;
      }
      public Builder setOffset(long value) {
        bitField0_ |= 0x2L;
        offset_ = value;
        onChanged();
        return this;
      }
      public Builder clearOffset() {
        bitField0_ = (bitField0_ & ~0x2L);
        offset_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasCurrentCount() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public int getCurrentCount() {
        return currentCount_;
      }
      public Builder setCurrentCount(int value) {
        bitField0_ |= 0x4L;
        currentCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearCurrentCount() {
        bitField0_ = (bitField0_ & ~0x4L);
        currentCount_ = 0;
        onChanged();
        return this;
      }
      private void ensureDataIsMutable() {
        if (!((bitField0_ & 0x8L) == 0x8L)) {
          data_ = new java.util.ArrayList<Publisher>(data_);
          bitField0_ |= 0x8L;
        }
      }
      public java.util.List<Publisher> getDataList() {
        return java.util.Collections.unmodifiableList(data_);
      }
      public int getDataCount() {
        return data_.size();
      }
      public Publisher getData(int index) {
        return data_.get(index);
      }
      public java.util.List<? extends PublisherOrBuilder> getDataOrBuilderList() {
        return java.util.Collections.unmodifiableList(data_);
      }
      public PublisherOrBuilder getDataOrBuilder(int index) {
        return data_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Publisher.Builder getDataBuilder(int index) {
        return data_.get(index).toBuilder();
      }
      public Publisher.Builder addDataBuilder() {
        return Publisher.newBuilder();
      }
      public Builder setData(int index, Publisher value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDataIsMutable();
        data_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addData(Publisher value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDataIsMutable();
        data_.add(value);
        onChanged();
        return this;
      }
      public Builder addData(Publisher.Builder builderForValue) {
        return addData(builderForValue.build());
      }
      public Builder addAllData(java.lang.Iterable<? extends Publisher> values) {
        ensureDataIsMutable();
        for (Publisher value : values) {
          data_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearData() {
        data_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PageQueryResult(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Publisher_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Publisher_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\032pb_page_query_result.proto\022$com.heytap.mid_kit.co" +
      "mmon.network.pb\"\252\002\012\011Publisher\022\017\012\007me" +
      "diaId\030\001 \001(\011\022\014\012\004name\030\002 \001(\011" +
      "\022\015\012\005image\030\003 \001(\011\022\017\012\007summa" +
      "ry\030\004 \001(\011\022\016\012\006verify\030\005 \001(\011" +
      "\022\016\012\006videos\030\006 \001(\005\022\021\012\011foll" +
      "owers\030\007 \001(\005\022\015\012\005views\030\010 \001(\003" +
      "\022\016\012\006shares\030\011 \001(\003\022\024\012\014foll" +
      "owStatus\030\012 \001(\010\022\013\012\003off\030\013 \001(\010" +
      "\022\017\012\007likeCnt\030\014 \001(\003\022\022\012\012use" +
      "rVerify\030\015 \001(\010\022\024\012\014relationType\030\016" +
      " \001(\005\022\023\012\013mediaSource\030\017 \001(\011\022\031" +
      "\012\021mediaSourceStatus\030\020 \001(\011\"\207\001\012\017" +
      "PageQueryResult\022\017\012\007hasMore\030\001 \001(\010\022" +
      "\016\012\006offset\030\002 \001(\003\022\024\012\014currentC" +
      "ount\030\003 \001(\005\022=\012\004data\030\004 \003(\0132/." +
      "com.heytap.mid_kit.common.network.pb.Publisher"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_Publisher_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_Publisher_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Publisher_descriptor,
                new java.lang.String[] { "MediaId", "Name", "Image", "Summary", "Verify", "Videos", "Followers", "Views", "Shares", "FollowStatus", "Off", "LikeCnt", "UserVerify", "RelationType", "MediaSource", "MediaSourceStatus" });
            internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_PageQueryResult_descriptor,
                new java.lang.String[] { "HasMore", "Offset", "CurrentCount", "Data" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
