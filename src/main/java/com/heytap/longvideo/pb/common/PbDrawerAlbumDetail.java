package com.heytap.longvideo.pb.common;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The album summary that a drawer item carries: ids, type, title, source, a short information text,
 * the vertical cover and the tag list.
 */
public final class PbDrawerAlbumDetail {
    private PbDrawerAlbumDetail() {
    }

    public interface AlbumDetailVOOrBuilder extends MessageOrBuilder {
        boolean hasSid();
        String getSid();
        boolean hasContentType();
        String getContentType();
        boolean hasContentTypeName();
        String getContentTypeName();
        boolean hasTitle();
        String getTitle();
        boolean hasSource();
        String getSource();
        boolean hasInformation();
        String getInformation();
        boolean hasVerticalImage();
        String getVerticalImage();
        List<String> getTagsList();
        int getTagsCount();
        String getTags(int index);
    }

    public static final class AlbumDetailVO extends GeneratedMessage implements AlbumDetailVOOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final AlbumDetailVO DEFAULT_INSTANCE = new AlbumDetailVO();
        public static final Parser<AlbumDetailVO> PARSER = new AbstractParser<AlbumDetailVO>() {
            @Override
            public AlbumDetailVO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AlbumDetailVO(input, extensionRegistry);
            }
        };

        private int bitField0_;
        private String sid_ = "";
        private String contentType_ = "";
        private String contentTypeName_ = "";
        private String title_ = "";
        private String source_ = "";
        private String information_ = "";
        private String verticalImage_ = "";
        private List<String> tags_ = Collections.emptyList();

        private AlbumDetailVO() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private AlbumDetailVO(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private AlbumDetailVO(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            sid_ = input.readStringRequireUtf8();
                            hasSid_ = true;
                            break;
                        }
                        case 18: {
                            contentType_ = input.readStringRequireUtf8();
                            hasContentType_ = true;
                            break;
                        }
                        case 26: {
                            contentTypeName_ = input.readStringRequireUtf8();
                            hasContentTypeName_ = true;
                            break;
                        }
                        case 34: {
                            title_ = input.readStringRequireUtf8();
                            hasTitle_ = true;
                            break;
                        }
                        case 42: {
                            source_ = input.readStringRequireUtf8();
                            hasSource_ = true;
                            break;
                        }
                        case 50: {
                            information_ = input.readStringRequireUtf8();
                            hasInformation_ = true;
                            break;
                        }
                        case 58: {
                            verticalImage_ = input.readStringRequireUtf8();
                            hasVerticalImage_ = true;
                            break;
                        }
                        case 66: {
                            if (tags_.isEmpty()) {
                                tags_ = new ArrayList<>();
                            }
                            tags_.add(input.readStringRequireUtf8());
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                tags_ = Collections.unmodifiableList(tags_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private boolean hasSid_;
        private boolean hasContentType_;
        private boolean hasContentTypeName_;
        private boolean hasTitle_;
        private boolean hasSource_;
        private boolean hasInformation_;
        private boolean hasVerticalImage_;

        public static Descriptors.Descriptor getDescriptor() {
            return PbDrawerAlbumDetail.internal_AlbumDetailVO_descriptor;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PbDrawerAlbumDetail.internal_AlbumDetailVO_fieldAccessorTable.ensureFieldAccessorsInitialized(AlbumDetailVO.class, AlbumDetailVO.Builder.class);
        }

        @Override
        public boolean hasSid() {
            return hasSid_;
        }

        @Override
        public String getSid() {
            return sid_;
        }

        public com.google.protobuf.ByteString getSidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(sid_);
        }

        @Override
        public boolean hasContentType() {
            return hasContentType_;
        }

        @Override
        public String getContentType() {
            return contentType_;
        }

        public com.google.protobuf.ByteString getContentTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(contentType_);
        }

        @Override
        public boolean hasContentTypeName() {
            return hasContentTypeName_;
        }

        @Override
        public String getContentTypeName() {
            return contentTypeName_;
        }

        public com.google.protobuf.ByteString getContentTypeNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(contentTypeName_);
        }

        @Override
        public boolean hasTitle() {
            return hasTitle_;
        }

        @Override
        public String getTitle() {
            return title_;
        }

        public com.google.protobuf.ByteString getTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(title_);
        }

        @Override
        public boolean hasSource() {
            return hasSource_;
        }

        @Override
        public String getSource() {
            return source_;
        }

        public com.google.protobuf.ByteString getSourceBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(source_);
        }

        @Override
        public boolean hasInformation() {
            return hasInformation_;
        }

        @Override
        public String getInformation() {
            return information_;
        }

        public com.google.protobuf.ByteString getInformationBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(information_);
        }

        @Override
        public boolean hasVerticalImage() {
            return hasVerticalImage_;
        }

        @Override
        public String getVerticalImage() {
            return verticalImage_;
        }

        public com.google.protobuf.ByteString getVerticalImageBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(verticalImage_);
        }

        @Override
        public List<String> getTagsList() {
            return tags_;
        }

        @Override
        public int getTagsCount() {
            return tags_.size();
        }

        @Override
        public String getTags(int index) {
            return tags_.get(index);
        }

        public com.google.protobuf.ByteString getTagsBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(tags_.get(index));
        }

        private int memoizedSize = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasSid_) {
                output.writeString(1, sid_);
            }
            if (hasContentType_) {
                output.writeString(2, contentType_);
            }
            if (hasContentTypeName_) {
                output.writeString(3, contentTypeName_);
            }
            if (hasTitle_) {
                output.writeString(4, title_);
            }
            if (hasSource_) {
                output.writeString(5, source_);
            }
            if (hasInformation_) {
                output.writeString(6, information_);
            }
            if (hasVerticalImage_) {
                output.writeString(7, verticalImage_);
            }
            for (int i = 0; i < tags_.size(); i++) {
                output.writeString(8, tags_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasSid_) {
                size += CodedOutputStream.computeStringSize(1, sid_);
            }
            if (hasContentType_) {
                size += CodedOutputStream.computeStringSize(2, contentType_);
            }
            if (hasContentTypeName_) {
                size += CodedOutputStream.computeStringSize(3, contentTypeName_);
            }
            if (hasTitle_) {
                size += CodedOutputStream.computeStringSize(4, title_);
            }
            if (hasSource_) {
                size += CodedOutputStream.computeStringSize(5, source_);
            }
            if (hasInformation_) {
                size += CodedOutputStream.computeStringSize(6, information_);
            }
            if (hasVerticalImage_) {
                size += CodedOutputStream.computeStringSize(7, verticalImage_);
            }
            for (int i = 0; i < tags_.size(); i++) {
                size += CodedOutputStream.computeStringSize(8, tags_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static AlbumDetailVO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AlbumDetailVO parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AlbumDetailVO parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static AlbumDetailVO parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static AlbumDetailVO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AlbumDetailVO> parser() {
            return PARSER;
        }

        @Override
        public Parser<AlbumDetailVO> getParserForType() {
            return PARSER;
        }

        @Override
        public AlbumDetailVO getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AlbumDetailVO prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements AlbumDetailVOOrBuilder {
            private String sid_ = "";
            private boolean hasSid_;
            private String contentType_ = "";
            private boolean hasContentType_;
            private String contentTypeName_ = "";
            private boolean hasContentTypeName_;
            private String title_ = "";
            private boolean hasTitle_;
            private String source_ = "";
            private boolean hasSource_;
            private String information_ = "";
            private boolean hasInformation_;
            private String verticalImage_ = "";
            private boolean hasVerticalImage_;
            private List<String> tags_ = new ArrayList<>();

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PbDrawerAlbumDetail.internal_AlbumDetailVO_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PbDrawerAlbumDetail.internal_AlbumDetailVO_fieldAccessorTable.ensureFieldAccessorsInitialized(AlbumDetailVO.class, AlbumDetailVO.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                sid_ = "";
                hasSid_ = false;
                contentType_ = "";
                hasContentType_ = false;
                contentTypeName_ = "";
                hasContentTypeName_ = false;
                title_ = "";
                hasTitle_ = false;
                source_ = "";
                hasSource_ = false;
                information_ = "";
                hasInformation_ = false;
                verticalImage_ = "";
                hasVerticalImage_ = false;
                tags_ = new ArrayList<>();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbDrawerAlbumDetail.internal_AlbumDetailVO_descriptor;
            }

            @Override
            public AlbumDetailVO getDefaultInstanceForType() {
                return AlbumDetailVO.getDefaultInstance();
            }

            @Override
            public AlbumDetailVO build() {
                AlbumDetailVO result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AlbumDetailVO buildPartial() {
                AlbumDetailVO result = new AlbumDetailVO(this);
                result.sid_ = sid_;
                result.hasSid_ = hasSid_;
                result.contentType_ = contentType_;
                result.hasContentType_ = hasContentType_;
                result.contentTypeName_ = contentTypeName_;
                result.hasContentTypeName_ = hasContentTypeName_;
                result.title_ = title_;
                result.hasTitle_ = hasTitle_;
                result.source_ = source_;
                result.hasSource_ = hasSource_;
                result.information_ = information_;
                result.hasInformation_ = hasInformation_;
                result.verticalImage_ = verticalImage_;
                result.hasVerticalImage_ = hasVerticalImage_;
                result.tags_ = Collections.unmodifiableList(new ArrayList<>(tags_));
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof AlbumDetailVO) {
                    return mergeFrom((AlbumDetailVO) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AlbumDetailVO other) {
                if (other == AlbumDetailVO.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSid()) {
                    setSid(other.getSid());
                }
                if (other.hasContentType()) {
                    setContentType(other.getContentType());
                }
                if (other.hasContentTypeName()) {
                    setContentTypeName(other.getContentTypeName());
                }
                if (other.hasTitle()) {
                    setTitle(other.getTitle());
                }
                if (other.hasSource()) {
                    setSource(other.getSource());
                }
                if (other.hasInformation()) {
                    setInformation(other.getInformation());
                }
                if (other.hasVerticalImage()) {
                    setVerticalImage(other.getVerticalImage());
                }
                if (!other.tags_.isEmpty()) {
                    tags_.addAll(other.tags_);
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AlbumDetailVO parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AlbumDetailVO) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasSid() {
                return hasSid_;
            }

            @Override
            public String getSid() {
                return sid_;
            }

            public Builder setSid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sid_ = value;
                hasSid_ = true;
                onChanged();
                return this;
            }

            public Builder clearSid() {
                sid_ = AlbumDetailVO.getDefaultInstance().getSid();
                hasSid_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getSidBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(sid_);
            }

            public Builder setSidBytes(com.google.protobuf.ByteString value) {
                return setSid(value.toStringUtf8());
            }

            @Override
            public boolean hasContentType() {
                return hasContentType_;
            }

            @Override
            public String getContentType() {
                return contentType_;
            }

            public Builder setContentType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentType_ = value;
                hasContentType_ = true;
                onChanged();
                return this;
            }

            public Builder clearContentType() {
                contentType_ = AlbumDetailVO.getDefaultInstance().getContentType();
                hasContentType_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getContentTypeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(contentType_);
            }

            public Builder setContentTypeBytes(com.google.protobuf.ByteString value) {
                return setContentType(value.toStringUtf8());
            }

            @Override
            public boolean hasContentTypeName() {
                return hasContentTypeName_;
            }

            @Override
            public String getContentTypeName() {
                return contentTypeName_;
            }

            public Builder setContentTypeName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentTypeName_ = value;
                hasContentTypeName_ = true;
                onChanged();
                return this;
            }

            public Builder clearContentTypeName() {
                contentTypeName_ = AlbumDetailVO.getDefaultInstance().getContentTypeName();
                hasContentTypeName_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getContentTypeNameBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(contentTypeName_);
            }

            public Builder setContentTypeNameBytes(com.google.protobuf.ByteString value) {
                return setContentTypeName(value.toStringUtf8());
            }

            @Override
            public boolean hasTitle() {
                return hasTitle_;
            }

            @Override
            public String getTitle() {
                return title_;
            }

            public Builder setTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                title_ = value;
                hasTitle_ = true;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                title_ = AlbumDetailVO.getDefaultInstance().getTitle();
                hasTitle_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(title_);
            }

            public Builder setTitleBytes(com.google.protobuf.ByteString value) {
                return setTitle(value.toStringUtf8());
            }

            @Override
            public boolean hasSource() {
                return hasSource_;
            }

            @Override
            public String getSource() {
                return source_;
            }

            public Builder setSource(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                source_ = value;
                hasSource_ = true;
                onChanged();
                return this;
            }

            public Builder clearSource() {
                source_ = AlbumDetailVO.getDefaultInstance().getSource();
                hasSource_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getSourceBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(source_);
            }

            public Builder setSourceBytes(com.google.protobuf.ByteString value) {
                return setSource(value.toStringUtf8());
            }

            @Override
            public boolean hasInformation() {
                return hasInformation_;
            }

            @Override
            public String getInformation() {
                return information_;
            }

            public Builder setInformation(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                information_ = value;
                hasInformation_ = true;
                onChanged();
                return this;
            }

            public Builder clearInformation() {
                information_ = AlbumDetailVO.getDefaultInstance().getInformation();
                hasInformation_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getInformationBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(information_);
            }

            public Builder setInformationBytes(com.google.protobuf.ByteString value) {
                return setInformation(value.toStringUtf8());
            }

            @Override
            public boolean hasVerticalImage() {
                return hasVerticalImage_;
            }

            @Override
            public String getVerticalImage() {
                return verticalImage_;
            }

            public Builder setVerticalImage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                verticalImage_ = value;
                hasVerticalImage_ = true;
                onChanged();
                return this;
            }

            public Builder clearVerticalImage() {
                verticalImage_ = AlbumDetailVO.getDefaultInstance().getVerticalImage();
                hasVerticalImage_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getVerticalImageBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(verticalImage_);
            }

            public Builder setVerticalImageBytes(com.google.protobuf.ByteString value) {
                return setVerticalImage(value.toStringUtf8());
            }

            @Override
            public List<String> getTagsList() {
                return Collections.unmodifiableList(tags_);
            }

            @Override
            public int getTagsCount() {
                return tags_.size();
            }

            @Override
            public String getTags(int index) {
                return tags_.get(index);
            }

            public Builder setTags(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                tags_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addTags(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                tags_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllTags(Iterable<? extends String> values) {
                for (String value : values) {
                    addTags(value);
                }
                return this;
            }

            public Builder clearTags() {
                tags_ = new ArrayList<>();
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getTagsBytes(int index) {
                return com.google.protobuf.ByteString.copyFromUtf8(tags_.get(index));
            }

            public Builder addTagsBytes(com.google.protobuf.ByteString value) {
                return addTags(value.toStringUtf8());
            }

        }
    }

    private static Descriptors.Descriptor internal_AlbumDetailVO_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_AlbumDetailVO_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is assembled from the field list above (proto2, optional and repeated
        // fields); numbers and types match the parse and write code of each message.
        DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("proto/common/pb_drawer_album_detail.proto")
                .setPackage("common")
                .setOptions(DescriptorProtos.FileOptions.newBuilder().setJavaPackage("com.heytap.longvideo.pb.common").setJavaOuterClassname("PbDrawerAlbumDetail"));
        file.addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("AlbumDetailVO")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("sid").setNumber(1).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contentType").setNumber(2).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contentTypeName").setNumber(3).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("title").setNumber(4).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("source").setNumber(5).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("information").setNumber(6).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("verticalImage").setNumber(7).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("tags").setNumber(8).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
        );
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[]{});
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
        internal_AlbumDetailVO_descriptor = descriptor.getMessageTypes().get(0);
        internal_AlbumDetailVO_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_AlbumDetailVO_descriptor, new String[]{"Sid", "ContentType", "ContentTypeName", "Title", "Source", "Information", "VerticalImage", "Tags"});
    }
}
