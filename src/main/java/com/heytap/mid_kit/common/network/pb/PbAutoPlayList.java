package com.heytap.mid_kit.common.network.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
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

public final class PbAutoPlayList {
    private static Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_descriptor;
    private static FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_fieldAccessorTable;
    private static FileDescriptor descriptor;

    private PbAutoPlayList() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u0017pb_auto_play_list.proto\u0012$com.heytap.mid_kit.common.network.pb\u001a\u0010pb_article.proto\"\u0089\u0001\n\u0014AutoPlayInsertVideos\u0012?\n\barticles\u0018\u0001 \u0003(\u000b2-.com.heytap.mid_kit.common.network.pb.Article\u0012\u000e\n\u0006source\u0018\u0002 \u0002(\t\u0012\r\n\u0005docId\u0018\u0003 \u0002(\t\u0012\u0011\n\ttimestamp\u0018\u0004 \u0002(\u0003"};
        InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                PbAutoPlayList.descriptor = root;
                internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_descriptor = (Descriptor) PbAutoPlayList.getDescriptor().getMessageTypes().get(0);
                internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_fieldAccessorTable = new FieldAccessorTable(PbAutoPlayList.internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_descriptor, new String[]{"Articles", "Source", "DocId", "Timestamp"});
                return null;
            }
        };
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{PbArticle.getDescriptor()}, assigner);
    }

    public interface AutoPlayInsertVideosOrBuilder extends MessageOrBuilder {
        Article getArticles(int i);

        int getArticlesCount();

        List<Article> getArticlesList();

        ArticleOrBuilder getArticlesOrBuilder(int i);

        List<? extends ArticleOrBuilder> getArticlesOrBuilderList();

        String getDocId();

        ByteString getDocIdBytes();

        String getSource();

        ByteString getSourceBytes();

        long getTimestamp();

        boolean hasDocId();

        boolean hasSource();

        boolean hasTimestamp();
    }

    public static final class AutoPlayInsertVideos extends GeneratedMessage implements AutoPlayInsertVideosOrBuilder {
        public static final int ARTICLES_FIELD_NUMBER = 1;
        public static final int DOCID_FIELD_NUMBER = 3;
        public static final int SOURCE_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        public static Parser<AutoPlayInsertVideos> PARSER = new AbstractParser<AutoPlayInsertVideos>() {
            public AutoPlayInsertVideos parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AutoPlayInsertVideos(input, extensionRegistry);
            }
        };
        private static final AutoPlayInsertVideos defaultInstance = new AutoPlayInsertVideos(true);
        private List<Article> articles_;
        private int bitField0_;
        private Object docId_;
        private Object source_;
        private long timestamp_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AutoPlayInsertVideos(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private AutoPlayInsertVideos(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static AutoPlayInsertVideos getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return PbAutoPlayList.internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(AutoPlayInsertVideos prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static AutoPlayInsertVideos parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AutoPlayInsertVideos parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AutoPlayInsertVideos parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AutoPlayInsertVideos parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AutoPlayInsertVideos parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AutoPlayInsertVideos parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AutoPlayInsertVideos parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AutoPlayInsertVideos parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AutoPlayInsertVideos parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AutoPlayInsertVideos parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public Article getArticles(int index) {
            return this.articles_.get(index);
        }

        public int getArticlesCount() {
            return this.articles_.size();
        }

        public List<Article> getArticlesList() {
            return this.articles_;
        }

        public ArticleOrBuilder getArticlesOrBuilder(int index) {
            return this.articles_.get(index);
        }

        public List<? extends ArticleOrBuilder> getArticlesOrBuilderList() {
            return this.articles_;
        }

        public AutoPlayInsertVideos getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getDocId() {
            Object ref = this.docId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.docId_ = s;
            }
            return s;
        }

        public ByteString getDocIdBytes() {
            Object ref = this.docId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.docId_ = b;
            return b;
        }

        public Parser<AutoPlayInsertVideos> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            int i = 0;
            while (true) {
                if (i >= this.articles_.size()) {
                    break;
                }
                size += CodedOutputStream.computeMessageSize(1, this.articles_.get(i));
                i++;
            }
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(2, getSourceBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(3, getDocIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(4, this.timestamp_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public String getSource() {
            Object ref = this.source_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.source_ = s;
            }
            return s;
        }

        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.source_ = b;
            return b;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasDocId() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasSource() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) == 4;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbAutoPlayList.internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_fieldAccessorTable.ensureFieldAccessorsInitialized(AutoPlayInsertVideos.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasSource()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasDocId()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasTimestamp()) {
                int i = 0;
                while (i < getArticlesCount()) {
                    if (getArticles(i).isInitialized()) {
                        i++;
                    } else {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.articles_.size(); i++) {
                output.writeMessage(1, this.articles_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(2, getSourceBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(3, getDocIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(4, this.timestamp_);
            }
            getUnknownFields().writeTo(output);
        }

        private void initFields() {
            this.articles_ = Collections.emptyList();
            this.source_ = "";
            this.docId_ = "";
            this.timestamp_ = 0;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private AutoPlayInsertVideos(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag != 10) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 32) {
                                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                            done = true;
                                        }
                                    } else {
                                        this.bitField0_ |= 4;
                                        this.timestamp_ = input.readInt64();
                                    }
                                } else {
                                    this.bitField0_ |= 2;
                                    this.docId_ = input.readBytes();
                                }
                            } else {
                                this.bitField0_ |= 1;
                                this.source_ = input.readBytes();
                            }
                        } else {
                            if (!((mutable_bitField0_ & 1) == 1)) {
                                this.articles_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.articles_.add(input.readMessage(Article.PARSER, extensionRegistry));
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.articles_ = Collections.unmodifiableList(this.articles_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AutoPlayInsertVideosOrBuilder {
            private RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> articlesBuilder_;
            private List<Article> articles_ = Collections.emptyList();
            private int bitField0_;
            private Object docId_ = "";
            private Object source_ = "";
            private long timestamp_;

            public static final Descriptor getDescriptor() {
                return PbAutoPlayList.internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            private void ensureArticlesIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.articles_ = new ArrayList<>(this.articles_);
                    this.bitField0_ |= 1;
                }
            }

            private RepeatedFieldBuilder<Article, Article.Builder, ArticleOrBuilder> getArticlesFieldBuilder() {
                if (this.articlesBuilder_ == null) {
                    this.articlesBuilder_ = new RepeatedFieldBuilder<>(this.articles_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.articles_ = null;
                }
                return this.articlesBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getArticlesFieldBuilder();
                }
            }

            public Builder addAllArticles(Iterable<? extends Article> values) {
                if (this.articlesBuilder_ == null) {
                    ensureArticlesIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.articles_);
                    onChanged();
                } else {
                    this.articlesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder addArticles(int index, Article value) {
                if (this.articlesBuilder_ == null) {
                    if (value != null) {
                        ensureArticlesIsMutable();
                        this.articles_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    this.articlesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addArticles(Article.Builder builderForValue) {
                if (this.articlesBuilder_ == null) {
                    ensureArticlesIsMutable();
                    this.articles_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.articlesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addArticles(Article value) {
                if (this.articlesBuilder_ == null) {
                    if (value != null) {
                        ensureArticlesIsMutable();
                        this.articles_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    this.articlesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addArticles(int index, Article.Builder builderForValue) {
                if (this.articlesBuilder_ == null) {
                    ensureArticlesIsMutable();
                    this.articles_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.articlesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Article.Builder addArticlesBuilder() {
                return (Article.Builder) getArticlesFieldBuilder().addBuilder(Article.getDefaultInstance());
            }

            public Article.Builder addArticlesBuilder(int index) {
                return (Article.Builder) getArticlesFieldBuilder().addBuilder(index, Article.getDefaultInstance());
            }

            public Builder clear() {
                super.clear();
                if (this.articlesBuilder_ == null) {
                    this.articles_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.articlesBuilder_.clear();
                }
                this.source_ = "";
                this.bitField0_ &= -3;
                this.docId_ = "";
                this.bitField0_ &= -5;
                this.timestamp_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public Builder clearArticles() {
                if (this.articlesBuilder_ == null) {
                    this.articles_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.articlesBuilder_.clear();
                }
                return this;
            }

            public Builder clearDocId() {
                this.bitField0_ &= -5;
                this.docId_ = AutoPlayInsertVideos.getDefaultInstance().getDocId();
                onChanged();
                return this;
            }

            public Builder clearSource() {
                this.bitField0_ &= -3;
                this.source_ = AutoPlayInsertVideos.getDefaultInstance().getSource();
                onChanged();
                return this;
            }

            public Builder clearTimestamp() {
                this.bitField0_ &= -9;
                this.timestamp_ = 0;
                onChanged();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Article getArticles(int index) {
                return this.articlesBuilder_ == null ? this.articles_.get(index) : this.articlesBuilder_.getMessage(index);
            }

            public Article.Builder getArticlesBuilder(int index) {
                return (Article.Builder) getArticlesFieldBuilder().getBuilder(index);
            }

            public List<Article.Builder> getArticlesBuilderList() {
                return getArticlesFieldBuilder().getBuilderList();
            }

            public int getArticlesCount() {
                return this.articlesBuilder_ == null ? this.articles_.size() : this.articlesBuilder_.getCount();
            }

            public List<Article> getArticlesList() {
                if (this.articlesBuilder_ == null) {
                    return Collections.unmodifiableList(this.articles_);
                }
                return this.articlesBuilder_.getMessageList();
            }

            public ArticleOrBuilder getArticlesOrBuilder(int index) {
                return this.articlesBuilder_ == null ? this.articles_.get(index) : this.articlesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ArticleOrBuilder> getArticlesOrBuilderList() {
                if (this.articlesBuilder_ != null) {
                    return this.articlesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.articles_);
            }

            public AutoPlayInsertVideos getDefaultInstanceForType() {
                return AutoPlayInsertVideos.getDefaultInstance();
            }

            public Descriptor getDescriptorForType() {
                return PbAutoPlayList.internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_descriptor;
            }

            public String getDocId() {
                Object ref = this.docId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.docId_ = s;
                return s;
            }

            public ByteString getDocIdBytes() {
                Object ref = this.docId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.docId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public String getSource() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.source_ = s;
                return s;
            }

            public ByteString getSourceBytes() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.source_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public long getTimestamp() {
                return this.timestamp_;
            }

            public boolean hasDocId() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean hasSource() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean hasTimestamp() {
                return (this.bitField0_ & 8) == 8;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PbAutoPlayList.internal_static_com_heytap_mid_kit_common_network_pb_AutoPlayInsertVideos_fieldAccessorTable.ensureFieldAccessorsInitialized(AutoPlayInsertVideos.class, Builder.class);
            }

            public final boolean isInitialized() {
                if (!hasSource()) {
                    return false;
                }
                if (!hasDocId()) {
                    return false;
                }
                if (!hasTimestamp()) {
                    return false;
                }
                for (int i = 0; i < getArticlesCount(); i++) {
                    if (!getArticles(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AutoPlayInsertVideos autoPlayInsertVideos = null;
                try {
                    autoPlayInsertVideos = AutoPlayInsertVideos.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    autoPlayInsertVideos = (AutoPlayInsertVideos) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (autoPlayInsertVideos != null) {
                        mergeFrom(autoPlayInsertVideos);
                    }
                }
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AutoPlayInsertVideos) {
                    return mergeFrom((AutoPlayInsertVideos) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AutoPlayInsertVideos other) {
                if (other == AutoPlayInsertVideos.getDefaultInstance()) {
                    return this;
                }
                if (this.articlesBuilder_ == null) {
                    if (!other.articles_.isEmpty()) {
                        if (this.articles_.isEmpty()) {
                            this.articles_ = other.articles_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureArticlesIsMutable();
                            this.articles_.addAll(other.articles_);
                        }
                        onChanged();
                    }
                } else if (!other.articles_.isEmpty()) {
                    if (this.articlesBuilder_.isEmpty()) {
                        this.articlesBuilder_.dispose();
                        this.articlesBuilder_ = null;
                        this.articles_ = other.articles_;
                        this.bitField0_ &= -2;
                        this.articlesBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getArticlesFieldBuilder() : null;
                    } else {
                        this.articlesBuilder_.addAllMessages(other.articles_);
                    }
                }
                if (other.hasSource()) {
                    this.bitField0_ |= 2;
                    this.source_ = other.source_;
                    onChanged();
                }
                if (other.hasDocId()) {
                    this.bitField0_ |= 4;
                    this.docId_ = other.docId_;
                    onChanged();
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder removeArticles(int index) {
                if (this.articlesBuilder_ == null) {
                    ensureArticlesIsMutable();
                    this.articles_.remove(index);
                    onChanged();
                } else {
                    this.articlesBuilder_.remove(index);
                }
                return this;
            }

            public Builder setArticles(int index, Article value) {
                if (this.articlesBuilder_ == null) {
                    if (value != null) {
                        ensureArticlesIsMutable();
                        this.articles_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    this.articlesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setArticles(int index, Article.Builder builderForValue) {
                if (this.articlesBuilder_ == null) {
                    ensureArticlesIsMutable();
                    this.articles_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.articlesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder setDocId(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.docId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setDocIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.docId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setSource(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.source_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setSourceBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.source_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTimestamp(long value) {
                this.bitField0_ |= 8;
                this.timestamp_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public AutoPlayInsertVideos build() {
                AutoPlayInsertVideos result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public AutoPlayInsertVideos buildPartial() {
                AutoPlayInsertVideos result = new AutoPlayInsertVideos(this);
                int from_bitField0_ = this.bitField0_;
                int i;
                if (this.articlesBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.articles_ = Collections.unmodifiableList(this.articles_);
                        this.bitField0_ &= -2;
                    }
                    result.articles_ = this.articles_;
                } else {
                    result.articles_ = this.articlesBuilder_.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    i = 0 | 1;
                } else {
                    i = 0;
                }
                result.source_ = this.source_;
                if ((from_bitField0_ & 4) == 4) {
                    i |= 2;
                }
                result.docId_ = this.docId_;
                if ((from_bitField0_ & 8) == 8) {
                    i |= 4;
                }
                result.timestamp_ = this.timestamp_;
                result.bitField0_ = i;
                onBuilt();
                return result;
            }
        }
    }
}
