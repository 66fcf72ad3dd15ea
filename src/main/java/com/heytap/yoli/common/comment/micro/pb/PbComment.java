package com.heytap.yoli.common.comment.micro.pb;

// Protocol buffer classes for pb_comment.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbComment.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read and build (CommentRepository, CommentCache, CommentListManager, FastCommentRepository, CommentTypes, the micro comment dialogs, adapter and view model), typed as the callers store them; numbers are in the order listed.
public final class PbComment {
  private PbComment() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface UserOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasUid();
    java.lang.String getUid();
    com.google.protobuf.ByteString getUidBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasAvatar();
    java.lang.String getAvatar();
    com.google.protobuf.ByteString getAvatarBytes();
  }
  public static final class User extends com.google.protobuf.GeneratedMessage implements UserOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final User defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object uid_;
    private java.lang.Object name_;
    private java.lang.Object avatar_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int UID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int AVATAR_FIELD_NUMBER = 3;

    private User(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private User(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static User getDefaultInstance() {
      return defaultInstance;
    }

    public User getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private User(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              uid_ = input.readBytes();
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
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_User_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_User_fieldAccessorTable.ensureFieldAccessorsInitialized(User.class, User.Builder.class);
    }

    public static com.google.protobuf.Parser<User> PARSER = new com.google.protobuf.AbstractParser<User>() {
      public User parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new User(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<User> getParserForType() {
      return PARSER;
    }

    public boolean hasUid() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getUid() {
      java.lang.Object ref = uid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        uid_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getUidBytes() {
      java.lang.Object ref = uid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        uid_ = b;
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

    private void initFields() {
      uid_ = "";
      name_ = "";
      avatar_ = "";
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
        output.writeBytes(1, getUidBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getAvatarBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getUidBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getAvatarBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static User parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static User parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static User parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static User parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static User parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static User parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static User parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static User parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static User parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(User prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements UserOrBuilder {
      private long bitField0_;
      private java.lang.Object uid_ = "";
      private java.lang.Object name_ = "";
      private java.lang.Object avatar_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_User_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_User_fieldAccessorTable.ensureFieldAccessorsInitialized(User.class, User.Builder.class);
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
        uid_ = "";
        name_ = "";
        avatar_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_User_descriptor;
      }
      public User getDefaultInstanceForType() {
        return User.getDefaultInstance();
      }
      public User build() {
        User result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public User buildPartial() {
        User result = new User(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.uid_ = uid_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.avatar_ = avatar_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof User) {
          return mergeFrom((User) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(User other) {
        if (other == User.getDefaultInstance()) {
          return this;
        }
        if (other.hasUid()) {
          bitField0_ |= 0x1L;
          uid_ = other.uid_;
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
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        User parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (User) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasUid() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getUid() {
        java.lang.Object ref = uid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          uid_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getUidBytes() {
        java.lang.Object ref = uid_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          uid_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setUid(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        uid_ = value;
        onChanged();
        return this;
      }
      public Builder setUidBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        uid_ = value;
        onChanged();
        return this;
      }
      public Builder clearUid() {
        bitField0_ = (bitField0_ & ~0x1L);
        uid_ = getDefaultInstance().getUid();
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
    }

    static {
      defaultInstance = new User(true);
      defaultInstance.initFields();
    }
  }

  public interface CommentOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasVideoId();
    java.lang.String getVideoId();
    com.google.protobuf.ByteString getVideoIdBytes();
    boolean hasTopId();
    java.lang.String getTopId();
    com.google.protobuf.ByteString getTopIdBytes();
    boolean hasCommentId();
    java.lang.String getCommentId();
    com.google.protobuf.ByteString getCommentIdBytes();
    boolean hasReplayId();
    java.lang.String getReplayId();
    com.google.protobuf.ByteString getReplayIdBytes();
    boolean hasContent();
    java.lang.String getContent();
    com.google.protobuf.ByteString getContentBytes();
    boolean hasFromUser();
    User getFromUser();
    UserOrBuilder getFromUserOrBuilder();
    boolean hasToUser();
    User getToUser();
    UserOrBuilder getToUserOrBuilder();
    boolean hasCommentType();
    java.lang.String getCommentType();
    com.google.protobuf.ByteString getCommentTypeBytes();
    boolean hasCommentTime();
    long getCommentTime();
    java.util.List<Comment> getChildCommentsList();
    int getChildCommentsCount();
    Comment getChildComments(int index);
    java.util.List<? extends CommentOrBuilder> getChildCommentsOrBuilderList();
    CommentOrBuilder getChildCommentsOrBuilder(int index);
    boolean hasChildCount();
    long getChildCount();
    boolean hasLikes();
    long getLikes();
    boolean hasIsLike();
    boolean getIsLike();
    boolean hasIsTop();
    boolean getIsTop();
    boolean hasIsOut();
    boolean getIsOut();
  }
  public static final class Comment extends com.google.protobuf.GeneratedMessage implements CommentOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Comment defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object videoId_;
    private java.lang.Object topId_;
    private java.lang.Object commentId_;
    private java.lang.Object replayId_;
    private java.lang.Object content_;
    private User fromUser_;
    private User toUser_;
    private java.lang.Object commentType_;
    private long commentTime_;
    private java.util.List<Comment> childComments_;
    private long childCount_;
    private long likes_;
    private boolean isLike_;
    private boolean isTop_;
    private boolean isOut_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int VIDEO_ID_FIELD_NUMBER = 2;
    public static final int TOP_ID_FIELD_NUMBER = 3;
    public static final int COMMENT_ID_FIELD_NUMBER = 4;
    public static final int REPLAY_ID_FIELD_NUMBER = 5;
    public static final int CONTENT_FIELD_NUMBER = 6;
    public static final int FROM_USER_FIELD_NUMBER = 7;
    public static final int TO_USER_FIELD_NUMBER = 8;
    public static final int COMMENT_TYPE_FIELD_NUMBER = 9;
    public static final int COMMENT_TIME_FIELD_NUMBER = 10;
    public static final int CHILD_COMMENTS_FIELD_NUMBER = 11;
    public static final int CHILD_COUNT_FIELD_NUMBER = 12;
    public static final int LIKES_FIELD_NUMBER = 13;
    public static final int IS_LIKE_FIELD_NUMBER = 14;
    public static final int IS_TOP_FIELD_NUMBER = 15;
    public static final int IS_OUT_FIELD_NUMBER = 16;

    private Comment(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Comment(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Comment getDefaultInstance() {
      return defaultInstance;
    }

    public Comment getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Comment(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              videoId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              topId_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              commentId_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              replayId_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              content_ = input.readBytes();
              break;
            }
            case 58: {
              User.Builder subBuilder = null;
              if (((bitField0_ & 0x40L) == 0x40L)) {
                subBuilder = fromUser_.toBuilder();
              }
              fromUser_ = input.readMessage(User.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fromUser_);
                fromUser_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x40L;
              break;
            }
            case 66: {
              User.Builder subBuilder = null;
              if (((bitField0_ & 0x80L) == 0x80L)) {
                subBuilder = toUser_.toBuilder();
              }
              toUser_ = input.readMessage(User.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(toUser_);
                toUser_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x80L;
              break;
            }
            case 74: {
              bitField0_ |= 0x100L;
              commentType_ = input.readBytes();
              break;
            }
            case 80: {
              bitField0_ |= 0x200L;
              commentTime_ = input.readInt64();
              break;
            }
            case 90: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                childComments_ = new java.util.ArrayList<Comment>();
                mutable_bitField0_ |= 0x1L;
              }
              childComments_.add(input.readMessage(Comment.PARSER, extensionRegistry));
              break;
            }
            case 96: {
              bitField0_ |= 0x400L;
              childCount_ = input.readInt64();
              break;
            }
            case 104: {
              bitField0_ |= 0x800L;
              likes_ = input.readInt64();
              break;
            }
            case 112: {
              bitField0_ |= 0x1000L;
              isLike_ = input.readBool();
              break;
            }
            case 120: {
              bitField0_ |= 0x2000L;
              isTop_ = input.readBool();
              break;
            }
            case 128: {
              bitField0_ |= 0x4000L;
              isOut_ = input.readBool();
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
          childComments_ = java.util.Collections.unmodifiableList(childComments_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_fieldAccessorTable.ensureFieldAccessorsInitialized(Comment.class, Comment.Builder.class);
    }

    public static com.google.protobuf.Parser<Comment> PARSER = new com.google.protobuf.AbstractParser<Comment>() {
      public Comment parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Comment(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Comment> getParserForType() {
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
    public boolean hasVideoId() {
      return ((bitField0_ & 0x2L) == 0x2L);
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
    public boolean hasTopId() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getTopId() {
      java.lang.Object ref = topId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        topId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTopIdBytes() {
      java.lang.Object ref = topId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        topId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCommentId() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getCommentId() {
      java.lang.Object ref = commentId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        commentId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCommentIdBytes() {
      java.lang.Object ref = commentId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        commentId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasReplayId() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getReplayId() {
      java.lang.Object ref = replayId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        replayId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getReplayIdBytes() {
      java.lang.Object ref = replayId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        replayId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasContent() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getContent() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        content_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getContentBytes() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        content_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasFromUser() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public User getFromUser() {
      return fromUser_;
    }
    public UserOrBuilder getFromUserOrBuilder() {
      return fromUser_;
    }
    public boolean hasToUser() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public User getToUser() {
      return toUser_;
    }
    public UserOrBuilder getToUserOrBuilder() {
      return toUser_;
    }
    public boolean hasCommentType() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getCommentType() {
      java.lang.Object ref = commentType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        commentType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCommentTypeBytes() {
      java.lang.Object ref = commentType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        commentType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCommentTime() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public long getCommentTime() {
      return commentTime_;
    }
    public java.util.List<Comment> getChildCommentsList() {
      return childComments_;
    }
    public java.util.List<? extends CommentOrBuilder> getChildCommentsOrBuilderList() {
      return childComments_;
    }
    public int getChildCommentsCount() {
      return childComments_.size();
    }
    public Comment getChildComments(int index) {
      return childComments_.get(index);
    }
    public CommentOrBuilder getChildCommentsOrBuilder(int index) {
      return childComments_.get(index);
    }
    public boolean hasChildCount() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public long getChildCount() {
      return childCount_;
    }
    public boolean hasLikes() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public long getLikes() {
      return likes_;
    }
    public boolean hasIsLike() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public boolean getIsLike() {
      return isLike_;
    }
    public boolean hasIsTop() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public boolean getIsTop() {
      return isTop_;
    }
    public boolean hasIsOut() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public boolean getIsOut() {
      return isOut_;
    }

    private void initFields() {
      id_ = "";
      videoId_ = "";
      topId_ = "";
      commentId_ = "";
      replayId_ = "";
      content_ = "";
      fromUser_ = User.getDefaultInstance();
      toUser_ = User.getDefaultInstance();
      commentType_ = "";
      commentTime_ = 0L;
      childComments_ = java.util.Collections.emptyList();
      childCount_ = 0L;
      likes_ = 0L;
      isLike_ = false;
      isTop_ = false;
      isOut_ = false;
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
        output.writeBytes(2, getVideoIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getTopIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getCommentIdBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getReplayIdBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getContentBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeMessage(7, fromUser_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeMessage(8, toUser_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(9, getCommentTypeBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeInt64(10, commentTime_);
      }
      for (int i = 0; i < childComments_.size(); i++) {
        output.writeMessage(11, childComments_.get(i));
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt64(12, childCount_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeInt64(13, likes_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBool(14, isLike_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBool(15, isTop_);
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeBool(16, isOut_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getVideoIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getTopIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getCommentIdBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getReplayIdBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getContentBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, fromUser_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, toUser_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getCommentTypeBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, commentTime_);
      }
      for (int i = 0; i < childComments_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, childComments_.get(i));
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(12, childCount_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(13, likes_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(14, isLike_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(15, isTop_);
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(16, isOut_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Comment parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Comment parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Comment parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Comment parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Comment parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Comment parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Comment parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Comment parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Comment parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Comment parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Comment prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements CommentOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object videoId_ = "";
      private java.lang.Object topId_ = "";
      private java.lang.Object commentId_ = "";
      private java.lang.Object replayId_ = "";
      private java.lang.Object content_ = "";
      private User fromUser_ = User.getDefaultInstance();
      private User.Builder fromUser_Builder;
      private User toUser_ = User.getDefaultInstance();
      private User.Builder toUser_Builder;
      private java.lang.Object commentType_ = "";
      private long commentTime_;
      private java.util.List<Comment> childComments_ = java.util.Collections.emptyList();
      private long childCount_;
      private long likes_;
      private boolean isLike_;
      private boolean isTop_;
      private boolean isOut_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_fieldAccessorTable.ensureFieldAccessorsInitialized(Comment.class, Comment.Builder.class);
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
        videoId_ = "";
        topId_ = "";
        commentId_ = "";
        replayId_ = "";
        content_ = "";
        fromUser_ = User.getDefaultInstance();
        fromUser_Builder = null;
        toUser_ = User.getDefaultInstance();
        toUser_Builder = null;
        commentType_ = "";
        commentTime_ = 0L;
        childComments_ = java.util.Collections.emptyList();
        childCount_ = 0L;
        likes_ = 0L;
        isLike_ = false;
        isTop_ = false;
        isOut_ = false;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_descriptor;
      }
      public Comment getDefaultInstanceForType() {
        return Comment.getDefaultInstance();
      }
      public Comment build() {
        Comment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Comment buildPartial() {
        Comment result = new Comment(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.videoId_ = videoId_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.topId_ = topId_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.commentId_ = commentId_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.replayId_ = replayId_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.content_ = content_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.fromUser_ = fromUser_Builder == null ? fromUser_ : fromUser_Builder.buildPartial();
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.toUser_ = toUser_Builder == null ? toUser_ : toUser_Builder.buildPartial();
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.commentType_ = commentType_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.commentTime_ = commentTime_;
        if (((bitField0_ & 0x8000L) == 0x8000L)) {
          childComments_ = java.util.Collections.unmodifiableList(childComments_);
          bitField0_ = (bitField0_ & ~0x8000L);
        }
        result.childComments_ = childComments_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.childCount_ = childCount_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.likes_ = likes_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.isLike_ = isLike_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.isTop_ = isTop_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.isOut_ = isOut_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Comment) {
          return mergeFrom((Comment) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Comment other) {
        if (other == Comment.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasVideoId()) {
          bitField0_ |= 0x2L;
          videoId_ = other.videoId_;
          onChanged();
        }
        if (other.hasTopId()) {
          bitField0_ |= 0x4L;
          topId_ = other.topId_;
          onChanged();
        }
        if (other.hasCommentId()) {
          bitField0_ |= 0x8L;
          commentId_ = other.commentId_;
          onChanged();
        }
        if (other.hasReplayId()) {
          bitField0_ |= 0x10L;
          replayId_ = other.replayId_;
          onChanged();
        }
        if (other.hasContent()) {
          bitField0_ |= 0x20L;
          content_ = other.content_;
          onChanged();
        }
        if (other.hasFromUser()) {
          mergeFromUser(other.getFromUser());
        }
        if (other.hasToUser()) {
          mergeToUser(other.getToUser());
        }
        if (other.hasCommentType()) {
          bitField0_ |= 0x100L;
          commentType_ = other.commentType_;
          onChanged();
        }
        if (other.hasCommentTime()) {
          setCommentTime(other.getCommentTime());
        }
        if (!other.childComments_.isEmpty()) {
          ensureChildCommentsIsMutable();
          childComments_.addAll(other.childComments_);
          onChanged();
        }
        if (other.hasChildCount()) {
          setChildCount(other.getChildCount());
        }
        if (other.hasLikes()) {
          setLikes(other.getLikes());
        }
        if (other.hasIsLike()) {
          setIsLike(other.getIsLike());
        }
        if (other.hasIsTop()) {
          setIsTop(other.getIsTop());
        }
        if (other.hasIsOut()) {
          setIsOut(other.getIsOut());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        Comment parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Comment) e.getUnfinishedMessage();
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
      public boolean hasVideoId() {
        return ((bitField0_ & 0x2L) == 0x2L);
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
        bitField0_ |= 0x2L;
        videoId_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        videoId_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoId() {
        bitField0_ = (bitField0_ & ~0x2L);
        videoId_ = getDefaultInstance().getVideoId();
        onChanged();
        return this;
      }
      public boolean hasTopId() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getTopId() {
        java.lang.Object ref = topId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          topId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTopIdBytes() {
        java.lang.Object ref = topId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          topId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTopId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        topId_ = value;
        onChanged();
        return this;
      }
      public Builder setTopIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        topId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTopId() {
        bitField0_ = (bitField0_ & ~0x4L);
        topId_ = getDefaultInstance().getTopId();
        onChanged();
        return this;
      }
      public boolean hasCommentId() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getCommentId() {
        java.lang.Object ref = commentId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          commentId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCommentIdBytes() {
        java.lang.Object ref = commentId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          commentId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCommentId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        commentId_ = value;
        onChanged();
        return this;
      }
      public Builder setCommentIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        commentId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCommentId() {
        bitField0_ = (bitField0_ & ~0x8L);
        commentId_ = getDefaultInstance().getCommentId();
        onChanged();
        return this;
      }
      public boolean hasReplayId() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getReplayId() {
        java.lang.Object ref = replayId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          replayId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getReplayIdBytes() {
        java.lang.Object ref = replayId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          replayId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setReplayId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        replayId_ = value;
        onChanged();
        return this;
      }
      public Builder setReplayIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        replayId_ = value;
        onChanged();
        return this;
      }
      public Builder clearReplayId() {
        bitField0_ = (bitField0_ & ~0x10L);
        replayId_ = getDefaultInstance().getReplayId();
        onChanged();
        return this;
      }
      public boolean hasContent() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getContent() {
        java.lang.Object ref = content_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          content_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getContentBytes() {
        java.lang.Object ref = content_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          content_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        content_ = value;
        onChanged();
        return this;
      }
      public Builder setContentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        content_ = value;
        onChanged();
        return this;
      }
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x20L);
        content_ = getDefaultInstance().getContent();
        onChanged();
        return this;
      }
      public boolean hasFromUser() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public User getFromUser() {
        return fromUser_Builder == null ? fromUser_ : fromUser_Builder.buildPartial();
      }
      public UserOrBuilder getFromUserOrBuilder() {
        return fromUser_Builder == null ? fromUser_ : fromUser_Builder;
      }
      public User.Builder getFromUserBuilder() {
        bitField0_ |= 0x40L;
        onChanged();
        if (fromUser_Builder == null) {
          fromUser_Builder = fromUser_.toBuilder();
        }
        return fromUser_Builder;
      }
      public Builder setFromUser(User value) {
        if (value == null) {
          throw new NullPointerException();
        }
        fromUser_ = value;
        fromUser_Builder = null;
        bitField0_ |= 0x40L;
        onChanged();
        return this;
      }
      public Builder setFromUser(User.Builder builderForValue) {
        return setFromUser(builderForValue.build());
      }
      public Builder mergeFromUser(User value) {
        User current = getFromUser();
        if (hasFromUser() && current != User.getDefaultInstance()) {
          value = User.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setFromUser(value);
      }
      public Builder clearFromUser() {
        fromUser_ = User.getDefaultInstance();
        fromUser_Builder = null;
        bitField0_ = (bitField0_ & ~0x40L);
        onChanged();
        return this;
      }
      public boolean hasToUser() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public User getToUser() {
        return toUser_Builder == null ? toUser_ : toUser_Builder.buildPartial();
      }
      public UserOrBuilder getToUserOrBuilder() {
        return toUser_Builder == null ? toUser_ : toUser_Builder;
      }
      public User.Builder getToUserBuilder() {
        bitField0_ |= 0x80L;
        onChanged();
        if (toUser_Builder == null) {
          toUser_Builder = toUser_.toBuilder();
        }
        return toUser_Builder;
      }
      public Builder setToUser(User value) {
        if (value == null) {
          throw new NullPointerException();
        }
        toUser_ = value;
        toUser_Builder = null;
        bitField0_ |= 0x80L;
        onChanged();
        return this;
      }
      public Builder setToUser(User.Builder builderForValue) {
        return setToUser(builderForValue.build());
      }
      public Builder mergeToUser(User value) {
        User current = getToUser();
        if (hasToUser() && current != User.getDefaultInstance()) {
          value = User.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setToUser(value);
      }
      public Builder clearToUser() {
        toUser_ = User.getDefaultInstance();
        toUser_Builder = null;
        bitField0_ = (bitField0_ & ~0x80L);
        onChanged();
        return this;
      }
      public boolean hasCommentType() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getCommentType() {
        java.lang.Object ref = commentType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          commentType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCommentTypeBytes() {
        java.lang.Object ref = commentType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          commentType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCommentType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        commentType_ = value;
        onChanged();
        return this;
      }
      public Builder setCommentTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        commentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearCommentType() {
        bitField0_ = (bitField0_ & ~0x100L);
        commentType_ = getDefaultInstance().getCommentType();
        onChanged();
        return this;
      }
      public boolean hasCommentTime() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public long getCommentTime() {
        return commentTime_;
      }
      public Builder setCommentTime(long value) {
        bitField0_ |= 0x200L;
        commentTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearCommentTime() {
        bitField0_ = (bitField0_ & ~0x200L);
        commentTime_ = 0L;
        onChanged();
        return this;
      }
      private void ensureChildCommentsIsMutable() {
        if (!((bitField0_ & 0x8000L) == 0x8000L)) {
          childComments_ = new java.util.ArrayList<Comment>(childComments_);
          bitField0_ |= 0x8000L;
        }
      }
      public java.util.List<Comment> getChildCommentsList() {
        return java.util.Collections.unmodifiableList(childComments_);
      }
      public int getChildCommentsCount() {
        return childComments_.size();
      }
      public Comment getChildComments(int index) {
        return childComments_.get(index);
      }
      public java.util.List<? extends CommentOrBuilder> getChildCommentsOrBuilderList() {
        return java.util.Collections.unmodifiableList(childComments_);
      }
      public CommentOrBuilder getChildCommentsOrBuilder(int index) {
        return childComments_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Comment.Builder getChildCommentsBuilder(int index) {
        return childComments_.get(index).toBuilder();
      }
      public Comment.Builder addChildCommentsBuilder() {
        return Comment.newBuilder();
      }
      public Builder setChildComments(int index, Comment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChildCommentsIsMutable();
        childComments_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addChildComments(Comment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChildCommentsIsMutable();
        childComments_.add(value);
        onChanged();
        return this;
      }
      public Builder addChildComments(Comment.Builder builderForValue) {
        return addChildComments(builderForValue.build());
      }
      public Builder addChildComments(int index, Comment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChildCommentsIsMutable();
        childComments_.add(index, value);
        onChanged();
        return this;
      }
      public Builder addAllChildComments(java.lang.Iterable<? extends Comment> values) {
        ensureChildCommentsIsMutable();
        for (Comment value : values) {
          childComments_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearChildComments() {
        childComments_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x8000L);
        onChanged();
        return this;
      }
      public boolean hasChildCount() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public long getChildCount() {
        return childCount_;
      }
      public Builder setChildCount(long value) {
        bitField0_ |= 0x400L;
        childCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearChildCount() {
        bitField0_ = (bitField0_ & ~0x400L);
        childCount_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasLikes() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public long getLikes() {
        return likes_;
      }
      public Builder setLikes(long value) {
        bitField0_ |= 0x800L;
        likes_ = value;
        onChanged();
        return this;
      }
      public Builder clearLikes() {
        bitField0_ = (bitField0_ & ~0x800L);
        likes_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasIsLike() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public boolean getIsLike() {
        return isLike_;
      }
      public Builder setIsLike(boolean value) {
        bitField0_ |= 0x1000L;
        isLike_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsLike() {
        bitField0_ = (bitField0_ & ~0x1000L);
        isLike_ = false;
        onChanged();
        return this;
      }
      public boolean hasIsTop() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public boolean getIsTop() {
        return isTop_;
      }
      public Builder setIsTop(boolean value) {
        bitField0_ |= 0x2000L;
        isTop_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsTop() {
        bitField0_ = (bitField0_ & ~0x2000L);
        isTop_ = false;
        onChanged();
        return this;
      }
      public boolean hasIsOut() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public boolean getIsOut() {
        return isOut_;
      }
      public Builder setIsOut(boolean value) {
        bitField0_ |= 0x4000L;
        isOut_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsOut() {
        bitField0_ = (bitField0_ & ~0x4000L);
        isOut_ = false;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Comment(true);
      defaultInstance.initFields();
    }
  }

  public interface CommentGetOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasOrderType();
    java.lang.String getOrderType();
    com.google.protobuf.ByteString getOrderTypeBytes();
    java.util.List<Comment> getCommentsList();
    int getCommentsCount();
    Comment getComments(int index);
    java.util.List<? extends CommentOrBuilder> getCommentsOrBuilderList();
    CommentOrBuilder getCommentsOrBuilder(int index);
  }
  public static final class CommentGet extends com.google.protobuf.GeneratedMessage implements CommentGetOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final CommentGet defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object orderType_;
    private java.util.List<Comment> comments_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ORDER_TYPE_FIELD_NUMBER = 1;
    public static final int COMMENTS_FIELD_NUMBER = 2;

    private CommentGet(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private CommentGet(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static CommentGet getDefaultInstance() {
      return defaultInstance;
    }

    public CommentGet getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private CommentGet(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              orderType_ = input.readBytes();
              break;
            }
            case 18: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                comments_ = new java.util.ArrayList<Comment>();
                mutable_bitField0_ |= 0x1L;
              }
              comments_.add(input.readMessage(Comment.PARSER, extensionRegistry));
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
          comments_ = java.util.Collections.unmodifiableList(comments_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_fieldAccessorTable.ensureFieldAccessorsInitialized(CommentGet.class, CommentGet.Builder.class);
    }

    public static com.google.protobuf.Parser<CommentGet> PARSER = new com.google.protobuf.AbstractParser<CommentGet>() {
      public CommentGet parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new CommentGet(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CommentGet> getParserForType() {
      return PARSER;
    }

    public boolean hasOrderType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getOrderType() {
      java.lang.Object ref = orderType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        orderType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getOrderTypeBytes() {
      java.lang.Object ref = orderType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        orderType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<Comment> getCommentsList() {
      return comments_;
    }
    public java.util.List<? extends CommentOrBuilder> getCommentsOrBuilderList() {
      return comments_;
    }
    public int getCommentsCount() {
      return comments_.size();
    }
    public Comment getComments(int index) {
      return comments_.get(index);
    }
    public CommentOrBuilder getCommentsOrBuilder(int index) {
      return comments_.get(index);
    }

    private void initFields() {
      orderType_ = "";
      comments_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getOrderTypeBytes());
      }
      for (int i = 0; i < comments_.size(); i++) {
        output.writeMessage(2, comments_.get(i));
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getOrderTypeBytes());
      }
      for (int i = 0; i < comments_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, comments_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static CommentGet parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommentGet parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommentGet parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommentGet parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommentGet parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CommentGet parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommentGet parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CommentGet parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommentGet parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommentGet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(CommentGet prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements CommentGetOrBuilder {
      private long bitField0_;
      private java.lang.Object orderType_ = "";
      private java.util.List<Comment> comments_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_fieldAccessorTable.ensureFieldAccessorsInitialized(CommentGet.class, CommentGet.Builder.class);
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
        orderType_ = "";
        comments_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_descriptor;
      }
      public CommentGet getDefaultInstanceForType() {
        return CommentGet.getDefaultInstance();
      }
      public CommentGet build() {
        CommentGet result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public CommentGet buildPartial() {
        CommentGet result = new CommentGet(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.orderType_ = orderType_;
        if (((bitField0_ & 0x2L) == 0x2L)) {
          comments_ = java.util.Collections.unmodifiableList(comments_);
          bitField0_ = (bitField0_ & ~0x2L);
        }
        result.comments_ = comments_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof CommentGet) {
          return mergeFrom((CommentGet) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(CommentGet other) {
        if (other == CommentGet.getDefaultInstance()) {
          return this;
        }
        if (other.hasOrderType()) {
          bitField0_ |= 0x1L;
          orderType_ = other.orderType_;
          onChanged();
        }
        if (!other.comments_.isEmpty()) {
          ensureCommentsIsMutable();
          comments_.addAll(other.comments_);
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
        CommentGet parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (CommentGet) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasOrderType() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getOrderType() {
        java.lang.Object ref = orderType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          orderType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getOrderTypeBytes() {
        java.lang.Object ref = orderType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          orderType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setOrderType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        orderType_ = value;
        onChanged();
        return this;
      }
      public Builder setOrderTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        orderType_ = value;
        onChanged();
        return this;
      }
      public Builder clearOrderType() {
        bitField0_ = (bitField0_ & ~0x1L);
        orderType_ = getDefaultInstance().getOrderType();
        onChanged();
        return this;
      }
      private void ensureCommentsIsMutable() {
        if (!((bitField0_ & 0x2L) == 0x2L)) {
          comments_ = new java.util.ArrayList<Comment>(comments_);
          bitField0_ |= 0x2L;
        }
      }
      public java.util.List<Comment> getCommentsList() {
        return java.util.Collections.unmodifiableList(comments_);
      }
      public int getCommentsCount() {
        return comments_.size();
      }
      public Comment getComments(int index) {
        return comments_.get(index);
      }
      public java.util.List<? extends CommentOrBuilder> getCommentsOrBuilderList() {
        return java.util.Collections.unmodifiableList(comments_);
      }
      public CommentOrBuilder getCommentsOrBuilder(int index) {
        return comments_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Comment.Builder getCommentsBuilder(int index) {
        return comments_.get(index).toBuilder();
      }
      public Comment.Builder addCommentsBuilder() {
        return Comment.newBuilder();
      }
      public Builder setComments(int index, Comment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addComments(Comment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCommentsIsMutable();
        comments_.add(value);
        onChanged();
        return this;
      }
      public Builder addComments(Comment.Builder builderForValue) {
        return addComments(builderForValue.build());
      }
      public Builder addAllComments(java.lang.Iterable<? extends Comment> values) {
        ensureCommentsIsMutable();
        for (Comment value : values) {
          comments_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearComments() {
        comments_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new CommentGet(true);
      defaultInstance.initFields();
    }
  }

  public interface CommentLikeOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasVideoId();
    java.lang.String getVideoId();
    com.google.protobuf.ByteString getVideoIdBytes();
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasCommentId();
    java.lang.String getCommentId();
    com.google.protobuf.ByteString getCommentIdBytes();
    boolean hasOpt();
    int getOpt();
    boolean hasContent();
    java.lang.String getContent();
    com.google.protobuf.ByteString getContentBytes();
    boolean hasCommentUserId();
    java.lang.String getCommentUserId();
    com.google.protobuf.ByteString getCommentUserIdBytes();
  }
  public static final class CommentLike extends com.google.protobuf.GeneratedMessage implements CommentLikeOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final CommentLike defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object videoId_;
    private java.lang.Object id_;
    private java.lang.Object commentId_;
    private int opt_;
    private java.lang.Object content_;
    private java.lang.Object commentUserId_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int VIDEO_ID_FIELD_NUMBER = 1;
    public static final int ID_FIELD_NUMBER = 2;
    public static final int COMMENT_ID_FIELD_NUMBER = 3;
    public static final int OPT_FIELD_NUMBER = 4;
    public static final int CONTENT_FIELD_NUMBER = 5;
    public static final int COMMENT_USER_ID_FIELD_NUMBER = 6;

    private CommentLike(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private CommentLike(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static CommentLike getDefaultInstance() {
      return defaultInstance;
    }

    public CommentLike getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private CommentLike(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              videoId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              id_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              commentId_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              opt_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              content_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              commentUserId_ = input.readBytes();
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
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_fieldAccessorTable.ensureFieldAccessorsInitialized(CommentLike.class, CommentLike.Builder.class);
    }

    public static com.google.protobuf.Parser<CommentLike> PARSER = new com.google.protobuf.AbstractParser<CommentLike>() {
      public CommentLike parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new CommentLike(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CommentLike> getParserForType() {
      return PARSER;
    }

    public boolean hasVideoId() {
      return ((bitField0_ & 0x1L) == 0x1L);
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
    public boolean hasId() {
      return ((bitField0_ & 0x2L) == 0x2L);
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
    public boolean hasCommentId() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getCommentId() {
      java.lang.Object ref = commentId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        commentId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCommentIdBytes() {
      java.lang.Object ref = commentId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        commentId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasOpt() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getOpt() {
      return opt_;
    }
    public boolean hasContent() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getContent() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        content_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getContentBytes() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        content_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCommentUserId() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getCommentUserId() {
      java.lang.Object ref = commentUserId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        commentUserId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCommentUserIdBytes() {
      java.lang.Object ref = commentUserId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        commentUserId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      videoId_ = "";
      id_ = "";
      commentId_ = "";
      opt_ = 0;
      content_ = "";
      commentUserId_ = "";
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
        output.writeBytes(1, getVideoIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getCommentIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, opt_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getContentBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getCommentUserIdBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getVideoIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getCommentIdBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, opt_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getContentBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getCommentUserIdBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static CommentLike parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommentLike parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommentLike parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommentLike parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommentLike parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CommentLike parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommentLike parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CommentLike parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommentLike parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommentLike parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(CommentLike prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements CommentLikeOrBuilder {
      private long bitField0_;
      private java.lang.Object videoId_ = "";
      private java.lang.Object id_ = "";
      private java.lang.Object commentId_ = "";
      private int opt_;
      private java.lang.Object content_ = "";
      private java.lang.Object commentUserId_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_fieldAccessorTable.ensureFieldAccessorsInitialized(CommentLike.class, CommentLike.Builder.class);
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
        videoId_ = "";
        id_ = "";
        commentId_ = "";
        opt_ = 0;
        content_ = "";
        commentUserId_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_descriptor;
      }
      public CommentLike getDefaultInstanceForType() {
        return CommentLike.getDefaultInstance();
      }
      public CommentLike build() {
        CommentLike result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public CommentLike buildPartial() {
        CommentLike result = new CommentLike(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.videoId_ = videoId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.commentId_ = commentId_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.opt_ = opt_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.content_ = content_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.commentUserId_ = commentUserId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof CommentLike) {
          return mergeFrom((CommentLike) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(CommentLike other) {
        if (other == CommentLike.getDefaultInstance()) {
          return this;
        }
        if (other.hasVideoId()) {
          bitField0_ |= 0x1L;
          videoId_ = other.videoId_;
          onChanged();
        }
        if (other.hasId()) {
          bitField0_ |= 0x2L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasCommentId()) {
          bitField0_ |= 0x4L;
          commentId_ = other.commentId_;
          onChanged();
        }
        if (other.hasOpt()) {
          setOpt(other.getOpt());
        }
        if (other.hasContent()) {
          bitField0_ |= 0x10L;
          content_ = other.content_;
          onChanged();
        }
        if (other.hasCommentUserId()) {
          bitField0_ |= 0x20L;
          commentUserId_ = other.commentUserId_;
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
        CommentLike parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (CommentLike) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasVideoId() {
        return ((bitField0_ & 0x1L) == 0x1L);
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
        bitField0_ |= 0x1L;
        videoId_ = value;
        onChanged();
        return this;
      }
      public Builder setVideoIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        videoId_ = value;
        onChanged();
        return this;
      }
      public Builder clearVideoId() {
        bitField0_ = (bitField0_ & ~0x1L);
        videoId_ = getDefaultInstance().getVideoId();
        onChanged();
        return this;
      }
      public boolean hasId() {
        return ((bitField0_ & 0x2L) == 0x2L);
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
        bitField0_ |= 0x2L;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder setIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x2L);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      public boolean hasCommentId() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getCommentId() {
        java.lang.Object ref = commentId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          commentId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCommentIdBytes() {
        java.lang.Object ref = commentId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          commentId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCommentId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        commentId_ = value;
        onChanged();
        return this;
      }
      public Builder setCommentIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        commentId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCommentId() {
        bitField0_ = (bitField0_ & ~0x4L);
        commentId_ = getDefaultInstance().getCommentId();
        onChanged();
        return this;
      }
      public boolean hasOpt() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getOpt() {
        return opt_;
      }
      public Builder setOpt(int value) {
        bitField0_ |= 0x8L;
        opt_ = value;
        onChanged();
        return this;
      }
      public Builder clearOpt() {
        bitField0_ = (bitField0_ & ~0x8L);
        opt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasContent() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getContent() {
        java.lang.Object ref = content_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          content_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getContentBytes() {
        java.lang.Object ref = content_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          content_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        content_ = value;
        onChanged();
        return this;
      }
      public Builder setContentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        content_ = value;
        onChanged();
        return this;
      }
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x10L);
        content_ = getDefaultInstance().getContent();
        onChanged();
        return this;
      }
      public boolean hasCommentUserId() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getCommentUserId() {
        java.lang.Object ref = commentUserId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          commentUserId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCommentUserIdBytes() {
        java.lang.Object ref = commentUserId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          commentUserId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCommentUserId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        commentUserId_ = value;
        onChanged();
        return this;
      }
      public Builder setCommentUserIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        commentUserId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCommentUserId() {
        bitField0_ = (bitField0_ & ~0x20L);
        commentUserId_ = getDefaultInstance().getCommentUserId();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new CommentLike(true);
      defaultInstance.initFields();
    }
  }

  public interface QuickCommentOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    java.lang.String getId();
    com.google.protobuf.ByteString getIdBytes();
    boolean hasContent();
    java.lang.String getContent();
    com.google.protobuf.ByteString getContentBytes();
  }
  public static final class QuickComment extends com.google.protobuf.GeneratedMessage implements QuickCommentOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final QuickComment defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object id_;
    private java.lang.Object content_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int CONTENT_FIELD_NUMBER = 2;

    private QuickComment(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private QuickComment(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static QuickComment getDefaultInstance() {
      return defaultInstance;
    }

    public QuickComment getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private QuickComment(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              content_ = input.readBytes();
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
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_fieldAccessorTable.ensureFieldAccessorsInitialized(QuickComment.class, QuickComment.Builder.class);
    }

    public static com.google.protobuf.Parser<QuickComment> PARSER = new com.google.protobuf.AbstractParser<QuickComment>() {
      public QuickComment parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new QuickComment(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<QuickComment> getParserForType() {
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
    public boolean hasContent() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getContent() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        content_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getContentBytes() {
      java.lang.Object ref = content_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        content_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = "";
      content_ = "";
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
        output.writeBytes(2, getContentBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getContentBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static QuickComment parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static QuickComment parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QuickComment parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static QuickComment parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QuickComment parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static QuickComment parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static QuickComment parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static QuickComment parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static QuickComment parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static QuickComment parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(QuickComment prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements QuickCommentOrBuilder {
      private long bitField0_;
      private java.lang.Object id_ = "";
      private java.lang.Object content_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_fieldAccessorTable.ensureFieldAccessorsInitialized(QuickComment.class, QuickComment.Builder.class);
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
        content_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_descriptor;
      }
      public QuickComment getDefaultInstanceForType() {
        return QuickComment.getDefaultInstance();
      }
      public QuickComment build() {
        QuickComment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public QuickComment buildPartial() {
        QuickComment result = new QuickComment(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.content_ = content_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof QuickComment) {
          return mergeFrom((QuickComment) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(QuickComment other) {
        if (other == QuickComment.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          bitField0_ |= 0x1L;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasContent()) {
          bitField0_ |= 0x2L;
          content_ = other.content_;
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
        QuickComment parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (QuickComment) e.getUnfinishedMessage();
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
      public boolean hasContent() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getContent() {
        java.lang.Object ref = content_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          content_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getContentBytes() {
        java.lang.Object ref = content_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          content_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        content_ = value;
        onChanged();
        return this;
      }
      public Builder setContentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        content_ = value;
        onChanged();
        return this;
      }
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x2L);
        content_ = getDefaultInstance().getContent();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new QuickComment(true);
      defaultInstance.initFields();
    }
  }

  public interface QuickCommentGetOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<QuickComment> getQuickCommentsList();
    int getQuickCommentsCount();
    QuickComment getQuickComments(int index);
    java.util.List<? extends QuickCommentOrBuilder> getQuickCommentsOrBuilderList();
    QuickCommentOrBuilder getQuickCommentsOrBuilder(int index);
  }
  public static final class QuickCommentGet extends com.google.protobuf.GeneratedMessage implements QuickCommentGetOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final QuickCommentGet defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<QuickComment> quickComments_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int QUICK_COMMENTS_FIELD_NUMBER = 1;

    private QuickCommentGet(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private QuickCommentGet(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static QuickCommentGet getDefaultInstance() {
      return defaultInstance;
    }

    public QuickCommentGet getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private QuickCommentGet(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                quickComments_ = new java.util.ArrayList<QuickComment>();
                mutable_bitField0_ |= 0x1L;
              }
              quickComments_.add(input.readMessage(QuickComment.PARSER, extensionRegistry));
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
          quickComments_ = java.util.Collections.unmodifiableList(quickComments_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_fieldAccessorTable.ensureFieldAccessorsInitialized(QuickCommentGet.class, QuickCommentGet.Builder.class);
    }

    public static com.google.protobuf.Parser<QuickCommentGet> PARSER = new com.google.protobuf.AbstractParser<QuickCommentGet>() {
      public QuickCommentGet parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new QuickCommentGet(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<QuickCommentGet> getParserForType() {
      return PARSER;
    }

    public java.util.List<QuickComment> getQuickCommentsList() {
      return quickComments_;
    }
    public java.util.List<? extends QuickCommentOrBuilder> getQuickCommentsOrBuilderList() {
      return quickComments_;
    }
    public int getQuickCommentsCount() {
      return quickComments_.size();
    }
    public QuickComment getQuickComments(int index) {
      return quickComments_.get(index);
    }
    public QuickCommentOrBuilder getQuickCommentsOrBuilder(int index) {
      return quickComments_.get(index);
    }

    private void initFields() {
      quickComments_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < quickComments_.size(); i++) {
        output.writeMessage(1, quickComments_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < quickComments_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, quickComments_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static QuickCommentGet parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static QuickCommentGet parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QuickCommentGet parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static QuickCommentGet parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QuickCommentGet parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static QuickCommentGet parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static QuickCommentGet parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static QuickCommentGet parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static QuickCommentGet parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static QuickCommentGet parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(QuickCommentGet prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements QuickCommentGetOrBuilder {
      private long bitField0_;
      private java.util.List<QuickComment> quickComments_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_fieldAccessorTable.ensureFieldAccessorsInitialized(QuickCommentGet.class, QuickCommentGet.Builder.class);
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
        quickComments_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbComment.internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_descriptor;
      }
      public QuickCommentGet getDefaultInstanceForType() {
        return QuickCommentGet.getDefaultInstance();
      }
      public QuickCommentGet build() {
        QuickCommentGet result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public QuickCommentGet buildPartial() {
        QuickCommentGet result = new QuickCommentGet(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x1L) == 0x1L)) {
          quickComments_ = java.util.Collections.unmodifiableList(quickComments_);
          bitField0_ = (bitField0_ & ~0x1L);
        }
        result.quickComments_ = quickComments_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof QuickCommentGet) {
          return mergeFrom((QuickCommentGet) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(QuickCommentGet other) {
        if (other == QuickCommentGet.getDefaultInstance()) {
          return this;
        }
        if (!other.quickComments_.isEmpty()) {
          ensureQuickCommentsIsMutable();
          quickComments_.addAll(other.quickComments_);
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
        QuickCommentGet parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (QuickCommentGet) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureQuickCommentsIsMutable() {
        if (!((bitField0_ & 0x1L) == 0x1L)) {
          quickComments_ = new java.util.ArrayList<QuickComment>(quickComments_);
          bitField0_ |= 0x1L;
        }
      }
      public java.util.List<QuickComment> getQuickCommentsList() {
        return java.util.Collections.unmodifiableList(quickComments_);
      }
      public int getQuickCommentsCount() {
        return quickComments_.size();
      }
      public QuickComment getQuickComments(int index) {
        return quickComments_.get(index);
      }
      public java.util.List<? extends QuickCommentOrBuilder> getQuickCommentsOrBuilderList() {
        return java.util.Collections.unmodifiableList(quickComments_);
      }
      public QuickCommentOrBuilder getQuickCommentsOrBuilder(int index) {
        return quickComments_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public QuickComment.Builder getQuickCommentsBuilder(int index) {
        return quickComments_.get(index).toBuilder();
      }
      public QuickComment.Builder addQuickCommentsBuilder() {
        return QuickComment.newBuilder();
      }
      public Builder setQuickComments(int index, QuickComment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQuickCommentsIsMutable();
        quickComments_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addQuickComments(QuickComment value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQuickCommentsIsMutable();
        quickComments_.add(value);
        onChanged();
        return this;
      }
      public Builder addQuickComments(QuickComment.Builder builderForValue) {
        return addQuickComments(builderForValue.build());
      }
      public Builder addAllQuickComments(java.lang.Iterable<? extends QuickComment> values) {
        ensureQuickCommentsIsMutable();
        for (QuickComment value : values) {
          quickComments_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearQuickComments() {
        quickComments_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new QuickCommentGet(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_yoli_common_comment_micro_pb_User_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_common_comment_micro_pb_User_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\020pb_comment.proto\022'com.heytap.yoli.common.comment." +
      "micro.pb\"1\012\004User\022\013\012\003uid\030\001 \001(\011" +
      "\022\014\012\004name\030\002 \001(\011\022\016\012\006avatar" +
      "\030\003 \001(\011\"\257\003\012\007Comment\022\012\012\002i" +
      "d\030\001 \001(\011\022\017\012\007videoId\030\002 \001(\011" +
      "\022\015\012\005topId\030\003 \001(\011\022\021\012\011comme" +
      "ntId\030\004 \001(\011\022\020\012\010replayId\030\005 \001(" +
      "\011\022\017\012\007content\030\006 \001(\011\022?\012\010fr" +
      "omUser\030\007 \001(\0132-.com.heytap.yoli.common.comment.mi" +
      "cro.pb.User\022=\012\006toUser\030\010 \001(\0132-.com.heyta" +
      "p.yoli.common.comment.micro.pb.User\022\023\012\013commentTy" +
      "pe\030\011 \001(\011\022\023\012\013commentTime\030\012 \001" +
      "(\003\022G\012\015childComments\030\013 \003(\01320.com.heyt" +
      "ap.yoli.common.comment.micro.pb.Comment\022\022\012\012child" +
      "Count\030\014 \001(\003\022\015\012\005likes\030\015 \001(\003" +
      "\022\016\012\006isLike\030\016 \001(\010\022\015\012\005isTo" +
      "p\030\017 \001(\010\022\015\012\005isOut\030\020 \001(\010\"" +
      "c\012\012CommentGet\022\021\012\011orderType\030\001 \001(\011" +
      "\022B\012\010comments\030\002 \003(\01320.com.heytap.yoli.co" +
      "mmon.comment.micro.pb.Comment\"r\012\013CommentLike\022\017\012" +
      "\007videoId\030\001 \001(\011\022\012\012\002id\030\002 \001" +
      "(\011\022\021\012\011commentId\030\003 \001(\011\022\013\012" +
      "\003opt\030\004 \001(\005\022\017\012\007content\030\005 \001" +
      "(\011\022\025\012\015commentUserId\030\006 \001(\011\"+\012\014" +
      "QuickComment\022\012\012\002id\030\001 \001(\011\022\017\012" +
      "\007content\030\002 \001(\011\"_\012\017QuickCommentGet\022L" +
      "\012\015quickComments\030\001 \003(\01325.com.heytap.yoli.co" +
      "mmon.comment.micro.pb.QuickComment"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_yoli_common_comment_micro_pb_User_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_yoli_common_comment_micro_pb_User_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_common_comment_micro_pb_User_descriptor,
                new java.lang.String[] { "Uid", "Name", "Avatar" });
            internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_common_comment_micro_pb_Comment_descriptor,
                new java.lang.String[] { "Id", "VideoId", "TopId", "CommentId", "ReplayId", "Content", "FromUser", "ToUser", "CommentType", "CommentTime", "ChildComments", "ChildCount", "Likes", "IsLike", "IsTop", "IsOut" });
            internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_common_comment_micro_pb_CommentGet_descriptor,
                new java.lang.String[] { "OrderType", "Comments" });
            internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_common_comment_micro_pb_CommentLike_descriptor,
                new java.lang.String[] { "VideoId", "Id", "CommentId", "Opt", "Content", "CommentUserId" });
            internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_common_comment_micro_pb_QuickComment_descriptor,
                new java.lang.String[] { "Id", "Content" });
            internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_descriptor = getDescriptor().getMessageTypes().get(5);
            internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_common_comment_micro_pb_QuickCommentGet_descriptor,
                new java.lang.String[] { "QuickComments" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
