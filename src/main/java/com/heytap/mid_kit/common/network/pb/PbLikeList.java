package com.heytap.mid_kit.common.network.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.heytap.mid_kit.common.network.pb.PbArticle.Article;
import com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PbLikeList {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_LikeList_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_LikeList_fieldAccessorTable;

    private PbLikeList() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface LikeListOrBuilder extends MessageOrBuilder {
        Article getArticle(int i);

        int getArticleCount();

        List<Article> getArticleList();

        ArticleOrBuilder getArticleOrBuilder(int i);

        List<? extends ArticleOrBuilder> getArticleOrBuilderList();
    }

    public static final class LikeList extends GeneratedMessage implements LikeListOrBuilder {
        public static final int ARTICLE_FIELD_NUMBER = 1;
        private static final LikeList defaultInstance = new LikeList(true);
        public static Parser<LikeList> PARSER = new AbstractParser<LikeList>() {
            @Override
            public LikeList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new LikeList(input, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private List<Article> article_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private LikeList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private LikeList(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static LikeList getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_descriptor;
        }

        private void initFields() {
            this.article_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(LikeList likeList) {
            return newBuilder().mergeFrom(likeList);
        }

        public static LikeList parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static LikeList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static LikeList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static LikeList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static LikeList parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static LikeList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static LikeList parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static LikeList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static LikeList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static LikeList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        private LikeList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            boolean z = false;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            int i = 0;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // tag 10: field 1 (article), length-delimited
                            if (readTag != 10) {
                                if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    continue;
                                }
                            } else {
                                if ((i & 1) != 1) {
                                    this.article_ = new ArrayList();
                                    i |= 1;
                                }
                                this.article_.add(codedInputStream.readMessage(Article.PARSER, extensionRegistryLite));
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((i & 1) == 1) {
                        this.article_ = Collections.unmodifiableList(this.article_);
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((i & 1) == 1) {
                this.article_ = Collections.unmodifiableList(this.article_);
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        @Override
        public LikeList getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Article getArticle(int i) {
            return this.article_.get(i);
        }

        @Override
        public int getArticleCount() {
            return this.article_.size();
        }

        @Override
        public List<Article> getArticleList() {
            return this.article_;
        }

        @Override
        public ArticleOrBuilder getArticleOrBuilder(int i) {
            return this.article_.get(i);
        }

        @Override
        public List<? extends ArticleOrBuilder> getArticleOrBuilderList() {
            return this.article_;
        }

        @Override
        public Parser<LikeList> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int i2 = this.memoizedSerializedSize;
            if (i2 != -1) {
                return i2;
            }
            int i3 = 0;
            for (int i4 = 0; i4 < this.article_.size(); i4++) {
                i3 += CodedOutputStream.computeMessageSize(1, this.article_.get(i4));
            }
            int serializedSize = i3 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_fieldAccessorTable.ensureFieldAccessorsInitialized(LikeList.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            for (int i = 0; i < getArticleCount(); i++) {
                if (!getArticle(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.article_.size(); i++) {
                codedOutputStream.writeMessage(1, this.article_.get(i));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements LikeListOrBuilder {
            private RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> articleBuilder_;
            private List<Article> article_;
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_descriptor;
            }

            private RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> getArticleFieldBuilder() {
                if (this.articleBuilder_ == null) {
                    this.articleBuilder_ = new RepeatedFieldBuilder<>(this.article_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.article_ = null;
                }
                return this.articleBuilder_;
            }

            private void ensureArticleIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.article_ = new ArrayList(this.article_);
                    this.bitField0_ |= 1;
                }
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getArticleFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder addAllArticle(Iterable<? extends Article> iterable) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureArticleIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.article_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addArticle(int i, Article.Builder builder) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureArticleIsMutable();
                    this.article_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addArticle(int i, Article article) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder != null) {
                    repeatedFieldBuilder.addMessage(i, article);
                } else if (article != null) {
                    ensureArticleIsMutable();
                    this.article_.add(i, article);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Article.Builder addArticleBuilder() {
                return getArticleFieldBuilder().addBuilder(Article.getDefaultInstance());
            }

            public Article.Builder addArticleBuilder(int i) {
                return getArticleFieldBuilder().addBuilder(i, Article.getDefaultInstance());
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                LikeList likeList = null;
                LikeList parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = LikeList.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        likeList = (LikeList) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (likeList != null) {
                        mergeFrom(likeList);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.article_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public LikeList buildPartial() {
                LikeList likeList = new LikeList(this);
                int i = this.bitField0_;
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((i & 1) == 1) {
                        this.article_ = Collections.unmodifiableList(this.article_);
                        this.bitField0_ &= -2;
                    }
                    likeList.article_ = this.article_;
                } else {
                    likeList.article_ = repeatedFieldBuilder.build();
                }
                onBuilt();
                return likeList;
            }

            @Override
            public LikeList getDefaultInstanceForType() {
                return LikeList.getDefaultInstance();
            }

            @Override
            public Article getArticle(int i) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.article_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            public Article.Builder getArticleBuilder(int i) {
                return getArticleFieldBuilder().getBuilder(i);
            }

            public List<Article.Builder> getArticleBuilderList() {
                return getArticleFieldBuilder().getBuilderList();
            }

            @Override
            public int getArticleCount() {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.article_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public List<Article> getArticleList() {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.article_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public ArticleOrBuilder getArticleOrBuilder(int i) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.article_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends ArticleOrBuilder> getArticleOrBuilderList() {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.article_);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_fieldAccessorTable.ensureFieldAccessorsInitialized(LikeList.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getArticleCount(); i++) {
                    if (!getArticle(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof LikeList) {
                    return mergeFrom((LikeList) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder removeArticle(int i) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureArticleIsMutable();
                    this.article_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder setArticle(int i, Article.Builder builder) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureArticleIsMutable();
                    this.article_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setArticle(int i, Article article) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder != null) {
                    repeatedFieldBuilder.setMessage(i, article);
                } else if (article != null) {
                    ensureArticleIsMutable();
                    this.article_.set(i, article);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.article_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder() {
                this.article_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(LikeList likeList) {
                if (likeList == LikeList.getDefaultInstance()) {
                    return this;
                }
                if (this.articleBuilder_ == null) {
                    if (!likeList.article_.isEmpty()) {
                        if (this.article_.isEmpty()) {
                            this.article_ = likeList.article_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureArticleIsMutable();
                            this.article_.addAll(likeList.article_);
                        }
                        onChanged();
                    }
                } else if (!likeList.article_.isEmpty()) {
                    if (this.articleBuilder_.isEmpty()) {
                        this.articleBuilder_.dispose();
                        this.articleBuilder_ = null;
                        this.article_ = likeList.article_;
                        this.bitField0_ &= -2;
                        this.articleBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getArticleFieldBuilder() : null;
                    } else {
                        this.articleBuilder_.addAllMessages(likeList.article_);
                    }
                }
                mergeUnknownFields(likeList.getUnknownFields());
                return this;
            }

            public Builder addArticle(Article.Builder builder) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureArticleIsMutable();
                    this.article_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addArticle(Article article) {
                RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> repeatedFieldBuilder = this.articleBuilder_;
                if (repeatedFieldBuilder != null) {
                    repeatedFieldBuilder.addMessage(article);
                } else if (article != null) {
                    ensureArticleIsMutable();
                    this.article_.add(article);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            @Override
            public LikeList build() {
                LikeList buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] strArr = {"\n\u0012pb_like_list.proto\u0012$com.heytap.mid_kit.common.network.pb\u001a\u0010pb_article.proto\"J\n\bLikeList\u0012>\n\u0007article\u0018\u0001 \u0003(\u000b2-.com.heytap.mid_kit.common.network.pb.Article"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbLikeList.descriptor = fileDescriptor;
                PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_descriptor = PbLikeList.getDescriptor().getMessageTypes().get(0);
                PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbLikeList.internal_static_com_heytap_mid_kit_common_network_pb_LikeList_descriptor, new String[]{"Article"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{PbArticle.getDescriptor()}, assigner);
    }
}
