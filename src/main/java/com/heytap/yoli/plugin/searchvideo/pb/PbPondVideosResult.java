package com.heytap.yoli.plugin.searchvideo.pb;

// Protocol buffer classes for pb_pond_videos_result.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbPondVideosResult.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read (HotSpotViewModel: picUrl, subscribeUrl, articlesList), typed as the callers store them; numbers are in the order listed.
public final class PbPondVideosResult {
  private PbPondVideosResult() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface PondVideosResultOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasPicUrl();
    java.lang.String getPicUrl();
    com.google.protobuf.ByteString getPicUrlBytes();
    boolean hasSubscribeUrl();
    java.lang.String getSubscribeUrl();
    com.google.protobuf.ByteString getSubscribeUrlBytes();
    java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> getArticlesList();
    int getArticlesCount();
    com.heytap.mid_kit.common.network.pb.PbArticle.Article getArticles(int index);
    java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> getArticlesOrBuilderList();
    com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder getArticlesOrBuilder(int index);
  }
  public static final class PondVideosResult extends com.google.protobuf.GeneratedMessage implements PondVideosResultOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final PondVideosResult defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object picUrl_;
    private java.lang.Object subscribeUrl_;
    private java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> articles_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int PIC_URL_FIELD_NUMBER = 1;
    public static final int SUBSCRIBE_URL_FIELD_NUMBER = 2;
    public static final int ARTICLES_FIELD_NUMBER = 3;

    private PondVideosResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private PondVideosResult(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static PondVideosResult getDefaultInstance() {
      return defaultInstance;
    }

    public PondVideosResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private PondVideosResult(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              picUrl_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              subscribeUrl_ = input.readBytes();
              break;
            }
            case 26: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                articles_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbArticle.Article>();
                mutable_bitField0_ |= 0x1L;
              }
              articles_.add(input.readMessage(com.heytap.mid_kit.common.network.pb.PbArticle.Article.PARSER, extensionRegistry));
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
          articles_ = java.util.Collections.unmodifiableList(articles_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbPondVideosResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbPondVideosResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PondVideosResult.class, PondVideosResult.Builder.class);
    }

    public static com.google.protobuf.Parser<PondVideosResult> PARSER = new com.google.protobuf.AbstractParser<PondVideosResult>() {
      public PondVideosResult parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new PondVideosResult(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PondVideosResult> getParserForType() {
      return PARSER;
    }

    public boolean hasPicUrl() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getPicUrl() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        picUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPicUrlBytes() {
      java.lang.Object ref = picUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        picUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSubscribeUrl() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getSubscribeUrl() {
      java.lang.Object ref = subscribeUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        subscribeUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getSubscribeUrlBytes() {
      java.lang.Object ref = subscribeUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        subscribeUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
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

    private void initFields() {
      picUrl_ = "";
      subscribeUrl_ = "";
      articles_ = java.util.Collections.emptyList();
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
        output.writeBytes(1, getPicUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getSubscribeUrlBytes());
      }
      for (int i = 0; i < articles_.size(); i++) {
        output.writeMessage(3, articles_.get(i));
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getPicUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getSubscribeUrlBytes());
      }
      for (int i = 0; i < articles_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, articles_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PondVideosResult parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PondVideosResult parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PondVideosResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PondVideosResult parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PondVideosResult parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PondVideosResult parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PondVideosResult parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PondVideosResult parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PondVideosResult parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PondVideosResult parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(PondVideosResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements PondVideosResultOrBuilder {
      private long bitField0_;
      private java.lang.Object picUrl_ = "";
      private java.lang.Object subscribeUrl_ = "";
      private java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> articles_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbPondVideosResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbPondVideosResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PondVideosResult.class, PondVideosResult.Builder.class);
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
        picUrl_ = "";
        subscribeUrl_ = "";
        articles_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbPondVideosResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_descriptor;
      }
      public PondVideosResult getDefaultInstanceForType() {
        return PondVideosResult.getDefaultInstance();
      }
      public PondVideosResult build() {
        PondVideosResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public PondVideosResult buildPartial() {
        PondVideosResult result = new PondVideosResult(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.picUrl_ = picUrl_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.subscribeUrl_ = subscribeUrl_;
        if (((bitField0_ & 0x4L) == 0x4L)) {
          articles_ = java.util.Collections.unmodifiableList(articles_);
          bitField0_ = (bitField0_ & ~0x4L);
        }
        result.articles_ = articles_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PondVideosResult) {
          return mergeFrom((PondVideosResult) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(PondVideosResult other) {
        if (other == PondVideosResult.getDefaultInstance()) {
          return this;
        }
        if (other.hasPicUrl()) {
          bitField0_ |= 0x1L;
          picUrl_ = other.picUrl_;
          onChanged();
        }
        if (other.hasSubscribeUrl()) {
          bitField0_ |= 0x2L;
          subscribeUrl_ = other.subscribeUrl_;
          onChanged();
        }
        if (!other.articles_.isEmpty()) {
          ensureArticlesIsMutable();
          articles_.addAll(other.articles_);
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
        PondVideosResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PondVideosResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasPicUrl() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getPicUrl() {
        java.lang.Object ref = picUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          picUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPicUrlBytes() {
        java.lang.Object ref = picUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          picUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        picUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicUrl() {
        bitField0_ = (bitField0_ & ~0x1L);
        picUrl_ = getDefaultInstance().getPicUrl();
        onChanged();
        return this;
      }
      public boolean hasSubscribeUrl() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getSubscribeUrl() {
        java.lang.Object ref = subscribeUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          subscribeUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getSubscribeUrlBytes() {
        java.lang.Object ref = subscribeUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          subscribeUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setSubscribeUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        subscribeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setSubscribeUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        subscribeUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubscribeUrl() {
        bitField0_ = (bitField0_ & ~0x2L);
        subscribeUrl_ = getDefaultInstance().getSubscribeUrl();
        onChanged();
        return this;
      }
      private void ensureArticlesIsMutable() {
        if (!((bitField0_ & 0x4L) == 0x4L)) {
          articles_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbArticle.Article>(articles_);
          bitField0_ |= 0x4L;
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
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PondVideosResult(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\033pb_pond_videos_result.proto\022%com.heytap.yoli.plug" +
      "in.searchvideo.pb\032\020pb_article.proto\"y\012\020PondVide" +
      "osResult\022\016\012\006picUrl\030\001 \001(\011\022\024\012" +
      "\014subscribeUrl\030\002 \001(\011\022?\012\010articles\030\003" +
      " \003(\0132-.com.heytap.mid_kit.common.network.pb.Article"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_plugin_searchvideo_pb_PondVideosResult_descriptor,
                new java.lang.String[] { "PicUrl", "SubscribeUrl", "Articles" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] { com.heytap.mid_kit.common.network.pb.PbArticle.getDescriptor() }, assigner);
  }
}
