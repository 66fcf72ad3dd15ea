package com.heytap.video.pb.longvideo;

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
 * The rank lists shown on the local-video ranking page: each Rank has its name, colours and link,
 * and its words (RankWord: title, link, score, year, area, tags ...).
 */
public final class PbLocalVideoRankList {
    private PbLocalVideoRankList() {
    }

    public interface RankWordOrBuilder extends MessageOrBuilder {
        boolean hasDeepLink();
        String getDeepLink();
        boolean hasElementLinkType();
        int getElementLinkType();
        boolean hasElementLinkValue();
        String getElementLinkValue();
        boolean hasElementTitle();
        String getElementTitle();
        boolean hasVerticalIcon();
        String getVerticalIcon();
        boolean hasDefaultBrief();
        String getDefaultBrief();
        boolean hasScore();
        float getScore();
        boolean hasShowScore();
        int getShowScore();
        boolean hasContentType();
        String getContentType();
        boolean hasFeatureType();
        int getFeatureType();
        boolean hasYear();
        int getYear();
        boolean hasArea();
        String getArea();
        boolean hasProgramInfo();
        String getProgramInfo();
        List<String> getTagsList();
        int getTagsCount();
        String getTags(int index);
        boolean hasContentTypeName();
        String getContentTypeName();
    }

    public static final class RankWord extends GeneratedMessage implements RankWordOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final RankWord DEFAULT_INSTANCE = new RankWord();
        public static final Parser<RankWord> PARSER = new AbstractParser<RankWord>() {
            @Override
            public RankWord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RankWord(input, extensionRegistry);
            }
        };

        private int bitField0_;
        private String deepLink_ = "";
        private int elementLinkType_ = 0;
        private String elementLinkValue_ = "";
        private String elementTitle_ = "";
        private String verticalIcon_ = "";
        private String defaultBrief_ = "";
        private float score_ = 0F;
        private int showScore_ = 0;
        private String contentType_ = "";
        private int featureType_ = 0;
        private int year_ = 0;
        private String area_ = "";
        private String programInfo_ = "";
        private List<String> tags_ = Collections.emptyList();
        private String contentTypeName_ = "";

        private RankWord() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private RankWord(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RankWord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            deepLink_ = input.readStringRequireUtf8();
                            hasDeepLink_ = true;
                            break;
                        }
                        case 16: {
                            elementLinkType_ = input.readInt32();
                            hasElementLinkType_ = true;
                            break;
                        }
                        case 26: {
                            elementLinkValue_ = input.readStringRequireUtf8();
                            hasElementLinkValue_ = true;
                            break;
                        }
                        case 34: {
                            elementTitle_ = input.readStringRequireUtf8();
                            hasElementTitle_ = true;
                            break;
                        }
                        case 42: {
                            verticalIcon_ = input.readStringRequireUtf8();
                            hasVerticalIcon_ = true;
                            break;
                        }
                        case 50: {
                            defaultBrief_ = input.readStringRequireUtf8();
                            hasDefaultBrief_ = true;
                            break;
                        }
                        case 61: {
                            score_ = input.readFloat();
                            hasScore_ = true;
                            break;
                        }
                        case 64: {
                            showScore_ = input.readInt32();
                            hasShowScore_ = true;
                            break;
                        }
                        case 74: {
                            contentType_ = input.readStringRequireUtf8();
                            hasContentType_ = true;
                            break;
                        }
                        case 80: {
                            featureType_ = input.readInt32();
                            hasFeatureType_ = true;
                            break;
                        }
                        case 88: {
                            year_ = input.readInt32();
                            hasYear_ = true;
                            break;
                        }
                        case 98: {
                            area_ = input.readStringRequireUtf8();
                            hasArea_ = true;
                            break;
                        }
                        case 106: {
                            programInfo_ = input.readStringRequireUtf8();
                            hasProgramInfo_ = true;
                            break;
                        }
                        case 114: {
                            if (tags_.isEmpty()) {
                                tags_ = new ArrayList<>();
                            }
                            tags_.add(input.readStringRequireUtf8());
                            break;
                        }
                        case 122: {
                            contentTypeName_ = input.readStringRequireUtf8();
                            hasContentTypeName_ = true;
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

        private boolean hasDeepLink_;
        private boolean hasElementLinkType_;
        private boolean hasElementLinkValue_;
        private boolean hasElementTitle_;
        private boolean hasVerticalIcon_;
        private boolean hasDefaultBrief_;
        private boolean hasScore_;
        private boolean hasShowScore_;
        private boolean hasContentType_;
        private boolean hasFeatureType_;
        private boolean hasYear_;
        private boolean hasArea_;
        private boolean hasProgramInfo_;
        private boolean hasContentTypeName_;

        public static Descriptors.Descriptor getDescriptor() {
            return PbLocalVideoRankList.internal_RankWord_descriptor;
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
            return PbLocalVideoRankList.internal_RankWord_fieldAccessorTable.ensureFieldAccessorsInitialized(RankWord.class, RankWord.Builder.class);
        }

        @Override
        public boolean hasDeepLink() {
            return hasDeepLink_;
        }

        @Override
        public String getDeepLink() {
            return deepLink_;
        }

        public com.google.protobuf.ByteString getDeepLinkBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
        }

        @Override
        public boolean hasElementLinkType() {
            return hasElementLinkType_;
        }

        @Override
        public int getElementLinkType() {
            return elementLinkType_;
        }

        @Override
        public boolean hasElementLinkValue() {
            return hasElementLinkValue_;
        }

        @Override
        public String getElementLinkValue() {
            return elementLinkValue_;
        }

        public com.google.protobuf.ByteString getElementLinkValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(elementLinkValue_);
        }

        @Override
        public boolean hasElementTitle() {
            return hasElementTitle_;
        }

        @Override
        public String getElementTitle() {
            return elementTitle_;
        }

        public com.google.protobuf.ByteString getElementTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(elementTitle_);
        }

        @Override
        public boolean hasVerticalIcon() {
            return hasVerticalIcon_;
        }

        @Override
        public String getVerticalIcon() {
            return verticalIcon_;
        }

        public com.google.protobuf.ByteString getVerticalIconBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_);
        }

        @Override
        public boolean hasDefaultBrief() {
            return hasDefaultBrief_;
        }

        @Override
        public String getDefaultBrief() {
            return defaultBrief_;
        }

        public com.google.protobuf.ByteString getDefaultBriefBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(defaultBrief_);
        }

        @Override
        public boolean hasScore() {
            return hasScore_;
        }

        @Override
        public float getScore() {
            return score_;
        }

        @Override
        public boolean hasShowScore() {
            return hasShowScore_;
        }

        @Override
        public int getShowScore() {
            return showScore_;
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
        public boolean hasFeatureType() {
            return hasFeatureType_;
        }

        @Override
        public int getFeatureType() {
            return featureType_;
        }

        @Override
        public boolean hasYear() {
            return hasYear_;
        }

        @Override
        public int getYear() {
            return year_;
        }

        @Override
        public boolean hasArea() {
            return hasArea_;
        }

        @Override
        public String getArea() {
            return area_;
        }

        public com.google.protobuf.ByteString getAreaBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(area_);
        }

        @Override
        public boolean hasProgramInfo() {
            return hasProgramInfo_;
        }

        @Override
        public String getProgramInfo() {
            return programInfo_;
        }

        public com.google.protobuf.ByteString getProgramInfoBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(programInfo_);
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

        private int memoizedSize = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasDeepLink_) {
                output.writeString(1, deepLink_);
            }
            if (hasElementLinkType_) {
                output.writeInt32(2, elementLinkType_);
            }
            if (hasElementLinkValue_) {
                output.writeString(3, elementLinkValue_);
            }
            if (hasElementTitle_) {
                output.writeString(4, elementTitle_);
            }
            if (hasVerticalIcon_) {
                output.writeString(5, verticalIcon_);
            }
            if (hasDefaultBrief_) {
                output.writeString(6, defaultBrief_);
            }
            if (hasScore_) {
                output.writeFloat(7, score_);
            }
            if (hasShowScore_) {
                output.writeInt32(8, showScore_);
            }
            if (hasContentType_) {
                output.writeString(9, contentType_);
            }
            if (hasFeatureType_) {
                output.writeInt32(10, featureType_);
            }
            if (hasYear_) {
                output.writeInt32(11, year_);
            }
            if (hasArea_) {
                output.writeString(12, area_);
            }
            if (hasProgramInfo_) {
                output.writeString(13, programInfo_);
            }
            for (int i = 0; i < tags_.size(); i++) {
                output.writeString(14, tags_.get(i));
            }
            if (hasContentTypeName_) {
                output.writeString(15, contentTypeName_);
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
            if (hasDeepLink_) {
                size += CodedOutputStream.computeStringSize(1, deepLink_);
            }
            if (hasElementLinkType_) {
                size += CodedOutputStream.computeInt32Size(2, elementLinkType_);
            }
            if (hasElementLinkValue_) {
                size += CodedOutputStream.computeStringSize(3, elementLinkValue_);
            }
            if (hasElementTitle_) {
                size += CodedOutputStream.computeStringSize(4, elementTitle_);
            }
            if (hasVerticalIcon_) {
                size += CodedOutputStream.computeStringSize(5, verticalIcon_);
            }
            if (hasDefaultBrief_) {
                size += CodedOutputStream.computeStringSize(6, defaultBrief_);
            }
            if (hasScore_) {
                size += CodedOutputStream.computeFloatSize(7, score_);
            }
            if (hasShowScore_) {
                size += CodedOutputStream.computeInt32Size(8, showScore_);
            }
            if (hasContentType_) {
                size += CodedOutputStream.computeStringSize(9, contentType_);
            }
            if (hasFeatureType_) {
                size += CodedOutputStream.computeInt32Size(10, featureType_);
            }
            if (hasYear_) {
                size += CodedOutputStream.computeInt32Size(11, year_);
            }
            if (hasArea_) {
                size += CodedOutputStream.computeStringSize(12, area_);
            }
            if (hasProgramInfo_) {
                size += CodedOutputStream.computeStringSize(13, programInfo_);
            }
            for (int i = 0; i < tags_.size(); i++) {
                size += CodedOutputStream.computeStringSize(14, tags_.get(i));
            }
            if (hasContentTypeName_) {
                size += CodedOutputStream.computeStringSize(15, contentTypeName_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static RankWord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankWord parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankWord parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static RankWord parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static RankWord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RankWord> parser() {
            return PARSER;
        }

        @Override
        public Parser<RankWord> getParserForType() {
            return PARSER;
        }

        @Override
        public RankWord getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RankWord prototype) {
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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RankWordOrBuilder {
            private String deepLink_ = "";
            private boolean hasDeepLink_;
            private int elementLinkType_ = 0;
            private boolean hasElementLinkType_;
            private String elementLinkValue_ = "";
            private boolean hasElementLinkValue_;
            private String elementTitle_ = "";
            private boolean hasElementTitle_;
            private String verticalIcon_ = "";
            private boolean hasVerticalIcon_;
            private String defaultBrief_ = "";
            private boolean hasDefaultBrief_;
            private float score_ = 0F;
            private boolean hasScore_;
            private int showScore_ = 0;
            private boolean hasShowScore_;
            private String contentType_ = "";
            private boolean hasContentType_;
            private int featureType_ = 0;
            private boolean hasFeatureType_;
            private int year_ = 0;
            private boolean hasYear_;
            private String area_ = "";
            private boolean hasArea_;
            private String programInfo_ = "";
            private boolean hasProgramInfo_;
            private List<String> tags_ = new ArrayList<>();
            private String contentTypeName_ = "";
            private boolean hasContentTypeName_;

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PbLocalVideoRankList.internal_RankWord_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PbLocalVideoRankList.internal_RankWord_fieldAccessorTable.ensureFieldAccessorsInitialized(RankWord.class, RankWord.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                deepLink_ = "";
                hasDeepLink_ = false;
                elementLinkType_ = 0;
                hasElementLinkType_ = false;
                elementLinkValue_ = "";
                hasElementLinkValue_ = false;
                elementTitle_ = "";
                hasElementTitle_ = false;
                verticalIcon_ = "";
                hasVerticalIcon_ = false;
                defaultBrief_ = "";
                hasDefaultBrief_ = false;
                score_ = 0F;
                hasScore_ = false;
                showScore_ = 0;
                hasShowScore_ = false;
                contentType_ = "";
                hasContentType_ = false;
                featureType_ = 0;
                hasFeatureType_ = false;
                year_ = 0;
                hasYear_ = false;
                area_ = "";
                hasArea_ = false;
                programInfo_ = "";
                hasProgramInfo_ = false;
                tags_ = new ArrayList<>();
                contentTypeName_ = "";
                hasContentTypeName_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbLocalVideoRankList.internal_RankWord_descriptor;
            }

            @Override
            public RankWord getDefaultInstanceForType() {
                return RankWord.getDefaultInstance();
            }

            @Override
            public RankWord build() {
                RankWord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RankWord buildPartial() {
                RankWord result = new RankWord(this);
                result.deepLink_ = deepLink_;
                result.hasDeepLink_ = hasDeepLink_;
                result.elementLinkType_ = elementLinkType_;
                result.hasElementLinkType_ = hasElementLinkType_;
                result.elementLinkValue_ = elementLinkValue_;
                result.hasElementLinkValue_ = hasElementLinkValue_;
                result.elementTitle_ = elementTitle_;
                result.hasElementTitle_ = hasElementTitle_;
                result.verticalIcon_ = verticalIcon_;
                result.hasVerticalIcon_ = hasVerticalIcon_;
                result.defaultBrief_ = defaultBrief_;
                result.hasDefaultBrief_ = hasDefaultBrief_;
                result.score_ = score_;
                result.hasScore_ = hasScore_;
                result.showScore_ = showScore_;
                result.hasShowScore_ = hasShowScore_;
                result.contentType_ = contentType_;
                result.hasContentType_ = hasContentType_;
                result.featureType_ = featureType_;
                result.hasFeatureType_ = hasFeatureType_;
                result.year_ = year_;
                result.hasYear_ = hasYear_;
                result.area_ = area_;
                result.hasArea_ = hasArea_;
                result.programInfo_ = programInfo_;
                result.hasProgramInfo_ = hasProgramInfo_;
                result.tags_ = Collections.unmodifiableList(new ArrayList<>(tags_));
                result.contentTypeName_ = contentTypeName_;
                result.hasContentTypeName_ = hasContentTypeName_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof RankWord) {
                    return mergeFrom((RankWord) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RankWord other) {
                if (other == RankWord.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDeepLink()) {
                    setDeepLink(other.getDeepLink());
                }
                if (other.hasElementLinkType()) {
                    setElementLinkType(other.getElementLinkType());
                }
                if (other.hasElementLinkValue()) {
                    setElementLinkValue(other.getElementLinkValue());
                }
                if (other.hasElementTitle()) {
                    setElementTitle(other.getElementTitle());
                }
                if (other.hasVerticalIcon()) {
                    setVerticalIcon(other.getVerticalIcon());
                }
                if (other.hasDefaultBrief()) {
                    setDefaultBrief(other.getDefaultBrief());
                }
                if (other.hasScore()) {
                    setScore(other.getScore());
                }
                if (other.hasShowScore()) {
                    setShowScore(other.getShowScore());
                }
                if (other.hasContentType()) {
                    setContentType(other.getContentType());
                }
                if (other.hasFeatureType()) {
                    setFeatureType(other.getFeatureType());
                }
                if (other.hasYear()) {
                    setYear(other.getYear());
                }
                if (other.hasArea()) {
                    setArea(other.getArea());
                }
                if (other.hasProgramInfo()) {
                    setProgramInfo(other.getProgramInfo());
                }
                if (!other.tags_.isEmpty()) {
                    tags_.addAll(other.tags_);
                    onChanged();
                }
                if (other.hasContentTypeName()) {
                    setContentTypeName(other.getContentTypeName());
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
                RankWord parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RankWord) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasDeepLink() {
                return hasDeepLink_;
            }

            @Override
            public String getDeepLink() {
                return deepLink_;
            }

            public Builder setDeepLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deepLink_ = value;
                hasDeepLink_ = true;
                onChanged();
                return this;
            }

            public Builder clearDeepLink() {
                deepLink_ = RankWord.getDefaultInstance().getDeepLink();
                hasDeepLink_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDeepLinkBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
            }

            public Builder setDeepLinkBytes(com.google.protobuf.ByteString value) {
                return setDeepLink(value.toStringUtf8());
            }

            @Override
            public boolean hasElementLinkType() {
                return hasElementLinkType_;
            }

            @Override
            public int getElementLinkType() {
                return elementLinkType_;
            }

            public Builder setElementLinkType(int value) {
                elementLinkType_ = value;
                hasElementLinkType_ = true;
                onChanged();
                return this;
            }

            public Builder clearElementLinkType() {
                elementLinkType_ = RankWord.getDefaultInstance().getElementLinkType();
                hasElementLinkType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasElementLinkValue() {
                return hasElementLinkValue_;
            }

            @Override
            public String getElementLinkValue() {
                return elementLinkValue_;
            }

            public Builder setElementLinkValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                elementLinkValue_ = value;
                hasElementLinkValue_ = true;
                onChanged();
                return this;
            }

            public Builder clearElementLinkValue() {
                elementLinkValue_ = RankWord.getDefaultInstance().getElementLinkValue();
                hasElementLinkValue_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getElementLinkValueBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(elementLinkValue_);
            }

            public Builder setElementLinkValueBytes(com.google.protobuf.ByteString value) {
                return setElementLinkValue(value.toStringUtf8());
            }

            @Override
            public boolean hasElementTitle() {
                return hasElementTitle_;
            }

            @Override
            public String getElementTitle() {
                return elementTitle_;
            }

            public Builder setElementTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                elementTitle_ = value;
                hasElementTitle_ = true;
                onChanged();
                return this;
            }

            public Builder clearElementTitle() {
                elementTitle_ = RankWord.getDefaultInstance().getElementTitle();
                hasElementTitle_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getElementTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(elementTitle_);
            }

            public Builder setElementTitleBytes(com.google.protobuf.ByteString value) {
                return setElementTitle(value.toStringUtf8());
            }

            @Override
            public boolean hasVerticalIcon() {
                return hasVerticalIcon_;
            }

            @Override
            public String getVerticalIcon() {
                return verticalIcon_;
            }

            public Builder setVerticalIcon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                verticalIcon_ = value;
                hasVerticalIcon_ = true;
                onChanged();
                return this;
            }

            public Builder clearVerticalIcon() {
                verticalIcon_ = RankWord.getDefaultInstance().getVerticalIcon();
                hasVerticalIcon_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getVerticalIconBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_);
            }

            public Builder setVerticalIconBytes(com.google.protobuf.ByteString value) {
                return setVerticalIcon(value.toStringUtf8());
            }

            @Override
            public boolean hasDefaultBrief() {
                return hasDefaultBrief_;
            }

            @Override
            public String getDefaultBrief() {
                return defaultBrief_;
            }

            public Builder setDefaultBrief(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                defaultBrief_ = value;
                hasDefaultBrief_ = true;
                onChanged();
                return this;
            }

            public Builder clearDefaultBrief() {
                defaultBrief_ = RankWord.getDefaultInstance().getDefaultBrief();
                hasDefaultBrief_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDefaultBriefBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(defaultBrief_);
            }

            public Builder setDefaultBriefBytes(com.google.protobuf.ByteString value) {
                return setDefaultBrief(value.toStringUtf8());
            }

            @Override
            public boolean hasScore() {
                return hasScore_;
            }

            @Override
            public float getScore() {
                return score_;
            }

            public Builder setScore(float value) {
                score_ = value;
                hasScore_ = true;
                onChanged();
                return this;
            }

            public Builder clearScore() {
                score_ = RankWord.getDefaultInstance().getScore();
                hasScore_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasShowScore() {
                return hasShowScore_;
            }

            @Override
            public int getShowScore() {
                return showScore_;
            }

            public Builder setShowScore(int value) {
                showScore_ = value;
                hasShowScore_ = true;
                onChanged();
                return this;
            }

            public Builder clearShowScore() {
                showScore_ = RankWord.getDefaultInstance().getShowScore();
                hasShowScore_ = false;
                onChanged();
                return this;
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
                contentType_ = RankWord.getDefaultInstance().getContentType();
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
            public boolean hasFeatureType() {
                return hasFeatureType_;
            }

            @Override
            public int getFeatureType() {
                return featureType_;
            }

            public Builder setFeatureType(int value) {
                featureType_ = value;
                hasFeatureType_ = true;
                onChanged();
                return this;
            }

            public Builder clearFeatureType() {
                featureType_ = RankWord.getDefaultInstance().getFeatureType();
                hasFeatureType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasYear() {
                return hasYear_;
            }

            @Override
            public int getYear() {
                return year_;
            }

            public Builder setYear(int value) {
                year_ = value;
                hasYear_ = true;
                onChanged();
                return this;
            }

            public Builder clearYear() {
                year_ = RankWord.getDefaultInstance().getYear();
                hasYear_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasArea() {
                return hasArea_;
            }

            @Override
            public String getArea() {
                return area_;
            }

            public Builder setArea(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                area_ = value;
                hasArea_ = true;
                onChanged();
                return this;
            }

            public Builder clearArea() {
                area_ = RankWord.getDefaultInstance().getArea();
                hasArea_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getAreaBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(area_);
            }

            public Builder setAreaBytes(com.google.protobuf.ByteString value) {
                return setArea(value.toStringUtf8());
            }

            @Override
            public boolean hasProgramInfo() {
                return hasProgramInfo_;
            }

            @Override
            public String getProgramInfo() {
                return programInfo_;
            }

            public Builder setProgramInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                programInfo_ = value;
                hasProgramInfo_ = true;
                onChanged();
                return this;
            }

            public Builder clearProgramInfo() {
                programInfo_ = RankWord.getDefaultInstance().getProgramInfo();
                hasProgramInfo_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getProgramInfoBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(programInfo_);
            }

            public Builder setProgramInfoBytes(com.google.protobuf.ByteString value) {
                return setProgramInfo(value.toStringUtf8());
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
                contentTypeName_ = RankWord.getDefaultInstance().getContentTypeName();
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

        }
    }

    public interface RankOrBuilder extends MessageOrBuilder {
        boolean hasRankId();
        String getRankId();
        boolean hasRankType();
        String getRankType();
        boolean hasRankName();
        String getRankName();
        boolean hasBackgroundColor();
        String getBackgroundColor();
        boolean hasDeepLink();
        String getDeepLink();
        boolean hasBottomRankName();
        String getBottomRankName();
        List<RankWord> getRankWordListList();
        int getRankWordListCount();
        RankWord getRankWordList(int index);
    }

    public static final class Rank extends GeneratedMessage implements RankOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Rank DEFAULT_INSTANCE = new Rank();
        public static final Parser<Rank> PARSER = new AbstractParser<Rank>() {
            @Override
            public Rank parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Rank(input, extensionRegistry);
            }
        };

        private int bitField0_;
        private String rankId_ = "";
        private String rankType_ = "";
        private String rankName_ = "";
        private String backgroundColor_ = "";
        private String deepLink_ = "";
        private String bottomRankName_ = "";
        private List<RankWord> rankWordList_ = Collections.emptyList();

        private Rank() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private Rank(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Rank(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            rankId_ = input.readStringRequireUtf8();
                            hasRankId_ = true;
                            break;
                        }
                        case 18: {
                            rankType_ = input.readStringRequireUtf8();
                            hasRankType_ = true;
                            break;
                        }
                        case 26: {
                            rankName_ = input.readStringRequireUtf8();
                            hasRankName_ = true;
                            break;
                        }
                        case 34: {
                            backgroundColor_ = input.readStringRequireUtf8();
                            hasBackgroundColor_ = true;
                            break;
                        }
                        case 42: {
                            deepLink_ = input.readStringRequireUtf8();
                            hasDeepLink_ = true;
                            break;
                        }
                        case 50: {
                            bottomRankName_ = input.readStringRequireUtf8();
                            hasBottomRankName_ = true;
                            break;
                        }
                        case 58: {
                            if (rankWordList_.isEmpty()) {
                                rankWordList_ = new ArrayList<>();
                            }
                            rankWordList_.add(input.readMessage(RankWord.PARSER, extensionRegistry));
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
                rankWordList_ = Collections.unmodifiableList(rankWordList_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private boolean hasRankId_;
        private boolean hasRankType_;
        private boolean hasRankName_;
        private boolean hasBackgroundColor_;
        private boolean hasDeepLink_;
        private boolean hasBottomRankName_;

        public static Descriptors.Descriptor getDescriptor() {
            return PbLocalVideoRankList.internal_Rank_descriptor;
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
            return PbLocalVideoRankList.internal_Rank_fieldAccessorTable.ensureFieldAccessorsInitialized(Rank.class, Rank.Builder.class);
        }

        @Override
        public boolean hasRankId() {
            return hasRankId_;
        }

        @Override
        public String getRankId() {
            return rankId_;
        }

        public com.google.protobuf.ByteString getRankIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(rankId_);
        }

        @Override
        public boolean hasRankType() {
            return hasRankType_;
        }

        @Override
        public String getRankType() {
            return rankType_;
        }

        public com.google.protobuf.ByteString getRankTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(rankType_);
        }

        @Override
        public boolean hasRankName() {
            return hasRankName_;
        }

        @Override
        public String getRankName() {
            return rankName_;
        }

        public com.google.protobuf.ByteString getRankNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(rankName_);
        }

        @Override
        public boolean hasBackgroundColor() {
            return hasBackgroundColor_;
        }

        @Override
        public String getBackgroundColor() {
            return backgroundColor_;
        }

        public com.google.protobuf.ByteString getBackgroundColorBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(backgroundColor_);
        }

        @Override
        public boolean hasDeepLink() {
            return hasDeepLink_;
        }

        @Override
        public String getDeepLink() {
            return deepLink_;
        }

        public com.google.protobuf.ByteString getDeepLinkBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
        }

        @Override
        public boolean hasBottomRankName() {
            return hasBottomRankName_;
        }

        @Override
        public String getBottomRankName() {
            return bottomRankName_;
        }

        public com.google.protobuf.ByteString getBottomRankNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(bottomRankName_);
        }

        @Override
        public List<RankWord> getRankWordListList() {
            return rankWordList_;
        }

        @Override
        public int getRankWordListCount() {
            return rankWordList_.size();
        }

        @Override
        public RankWord getRankWordList(int index) {
            return rankWordList_.get(index);
        }

        private int memoizedSize = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasRankId_) {
                output.writeString(1, rankId_);
            }
            if (hasRankType_) {
                output.writeString(2, rankType_);
            }
            if (hasRankName_) {
                output.writeString(3, rankName_);
            }
            if (hasBackgroundColor_) {
                output.writeString(4, backgroundColor_);
            }
            if (hasDeepLink_) {
                output.writeString(5, deepLink_);
            }
            if (hasBottomRankName_) {
                output.writeString(6, bottomRankName_);
            }
            for (int i = 0; i < rankWordList_.size(); i++) {
                output.writeMessage(7, rankWordList_.get(i));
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
            if (hasRankId_) {
                size += CodedOutputStream.computeStringSize(1, rankId_);
            }
            if (hasRankType_) {
                size += CodedOutputStream.computeStringSize(2, rankType_);
            }
            if (hasRankName_) {
                size += CodedOutputStream.computeStringSize(3, rankName_);
            }
            if (hasBackgroundColor_) {
                size += CodedOutputStream.computeStringSize(4, backgroundColor_);
            }
            if (hasDeepLink_) {
                size += CodedOutputStream.computeStringSize(5, deepLink_);
            }
            if (hasBottomRankName_) {
                size += CodedOutputStream.computeStringSize(6, bottomRankName_);
            }
            for (int i = 0; i < rankWordList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(7, rankWordList_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static Rank parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Rank parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Rank parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static Rank parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static Rank getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Rank> parser() {
            return PARSER;
        }

        @Override
        public Parser<Rank> getParserForType() {
            return PARSER;
        }

        @Override
        public Rank getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Rank prototype) {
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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RankOrBuilder {
            private String rankId_ = "";
            private boolean hasRankId_;
            private String rankType_ = "";
            private boolean hasRankType_;
            private String rankName_ = "";
            private boolean hasRankName_;
            private String backgroundColor_ = "";
            private boolean hasBackgroundColor_;
            private String deepLink_ = "";
            private boolean hasDeepLink_;
            private String bottomRankName_ = "";
            private boolean hasBottomRankName_;
            private List<RankWord> rankWordList_ = new ArrayList<>();

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PbLocalVideoRankList.internal_Rank_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PbLocalVideoRankList.internal_Rank_fieldAccessorTable.ensureFieldAccessorsInitialized(Rank.class, Rank.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                rankId_ = "";
                hasRankId_ = false;
                rankType_ = "";
                hasRankType_ = false;
                rankName_ = "";
                hasRankName_ = false;
                backgroundColor_ = "";
                hasBackgroundColor_ = false;
                deepLink_ = "";
                hasDeepLink_ = false;
                bottomRankName_ = "";
                hasBottomRankName_ = false;
                rankWordList_ = new ArrayList<>();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbLocalVideoRankList.internal_Rank_descriptor;
            }

            @Override
            public Rank getDefaultInstanceForType() {
                return Rank.getDefaultInstance();
            }

            @Override
            public Rank build() {
                Rank result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Rank buildPartial() {
                Rank result = new Rank(this);
                result.rankId_ = rankId_;
                result.hasRankId_ = hasRankId_;
                result.rankType_ = rankType_;
                result.hasRankType_ = hasRankType_;
                result.rankName_ = rankName_;
                result.hasRankName_ = hasRankName_;
                result.backgroundColor_ = backgroundColor_;
                result.hasBackgroundColor_ = hasBackgroundColor_;
                result.deepLink_ = deepLink_;
                result.hasDeepLink_ = hasDeepLink_;
                result.bottomRankName_ = bottomRankName_;
                result.hasBottomRankName_ = hasBottomRankName_;
                result.rankWordList_ = Collections.unmodifiableList(new ArrayList<>(rankWordList_));
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Rank) {
                    return mergeFrom((Rank) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Rank other) {
                if (other == Rank.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRankId()) {
                    setRankId(other.getRankId());
                }
                if (other.hasRankType()) {
                    setRankType(other.getRankType());
                }
                if (other.hasRankName()) {
                    setRankName(other.getRankName());
                }
                if (other.hasBackgroundColor()) {
                    setBackgroundColor(other.getBackgroundColor());
                }
                if (other.hasDeepLink()) {
                    setDeepLink(other.getDeepLink());
                }
                if (other.hasBottomRankName()) {
                    setBottomRankName(other.getBottomRankName());
                }
                if (!other.rankWordList_.isEmpty()) {
                    rankWordList_.addAll(other.rankWordList_);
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
                Rank parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Rank) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasRankId() {
                return hasRankId_;
            }

            @Override
            public String getRankId() {
                return rankId_;
            }

            public Builder setRankId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankId_ = value;
                hasRankId_ = true;
                onChanged();
                return this;
            }

            public Builder clearRankId() {
                rankId_ = Rank.getDefaultInstance().getRankId();
                hasRankId_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getRankIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(rankId_);
            }

            public Builder setRankIdBytes(com.google.protobuf.ByteString value) {
                return setRankId(value.toStringUtf8());
            }

            @Override
            public boolean hasRankType() {
                return hasRankType_;
            }

            @Override
            public String getRankType() {
                return rankType_;
            }

            public Builder setRankType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankType_ = value;
                hasRankType_ = true;
                onChanged();
                return this;
            }

            public Builder clearRankType() {
                rankType_ = Rank.getDefaultInstance().getRankType();
                hasRankType_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getRankTypeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(rankType_);
            }

            public Builder setRankTypeBytes(com.google.protobuf.ByteString value) {
                return setRankType(value.toStringUtf8());
            }

            @Override
            public boolean hasRankName() {
                return hasRankName_;
            }

            @Override
            public String getRankName() {
                return rankName_;
            }

            public Builder setRankName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankName_ = value;
                hasRankName_ = true;
                onChanged();
                return this;
            }

            public Builder clearRankName() {
                rankName_ = Rank.getDefaultInstance().getRankName();
                hasRankName_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getRankNameBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(rankName_);
            }

            public Builder setRankNameBytes(com.google.protobuf.ByteString value) {
                return setRankName(value.toStringUtf8());
            }

            @Override
            public boolean hasBackgroundColor() {
                return hasBackgroundColor_;
            }

            @Override
            public String getBackgroundColor() {
                return backgroundColor_;
            }

            public Builder setBackgroundColor(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                backgroundColor_ = value;
                hasBackgroundColor_ = true;
                onChanged();
                return this;
            }

            public Builder clearBackgroundColor() {
                backgroundColor_ = Rank.getDefaultInstance().getBackgroundColor();
                hasBackgroundColor_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getBackgroundColorBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(backgroundColor_);
            }

            public Builder setBackgroundColorBytes(com.google.protobuf.ByteString value) {
                return setBackgroundColor(value.toStringUtf8());
            }

            @Override
            public boolean hasDeepLink() {
                return hasDeepLink_;
            }

            @Override
            public String getDeepLink() {
                return deepLink_;
            }

            public Builder setDeepLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deepLink_ = value;
                hasDeepLink_ = true;
                onChanged();
                return this;
            }

            public Builder clearDeepLink() {
                deepLink_ = Rank.getDefaultInstance().getDeepLink();
                hasDeepLink_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDeepLinkBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
            }

            public Builder setDeepLinkBytes(com.google.protobuf.ByteString value) {
                return setDeepLink(value.toStringUtf8());
            }

            @Override
            public boolean hasBottomRankName() {
                return hasBottomRankName_;
            }

            @Override
            public String getBottomRankName() {
                return bottomRankName_;
            }

            public Builder setBottomRankName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bottomRankName_ = value;
                hasBottomRankName_ = true;
                onChanged();
                return this;
            }

            public Builder clearBottomRankName() {
                bottomRankName_ = Rank.getDefaultInstance().getBottomRankName();
                hasBottomRankName_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getBottomRankNameBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(bottomRankName_);
            }

            public Builder setBottomRankNameBytes(com.google.protobuf.ByteString value) {
                return setBottomRankName(value.toStringUtf8());
            }

            @Override
            public List<RankWord> getRankWordListList() {
                return Collections.unmodifiableList(rankWordList_);
            }

            @Override
            public int getRankWordListCount() {
                return rankWordList_.size();
            }

            @Override
            public RankWord getRankWordList(int index) {
                return rankWordList_.get(index);
            }

            public Builder setRankWordList(int index, RankWord value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankWordList_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addRankWordList(RankWord value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankWordList_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllRankWordList(Iterable<? extends RankWord> values) {
                for (RankWord value : values) {
                    addRankWordList(value);
                }
                return this;
            }

            public Builder clearRankWordList() {
                rankWordList_ = new ArrayList<>();
                onChanged();
                return this;
            }

            public Builder setRankWordList(int index, RankWord.Builder builderForValue) {
                return setRankWordList(index, builderForValue.build());
            }

            public Builder addRankWordList(RankWord.Builder builderForValue) {
                return addRankWordList(builderForValue.build());
            }

            /** A builder over a copy of the element at index; put the result back with setRankWordList(index, builder). */
            public RankWord.Builder getRankWordListBuilder(int index) {
                return rankWordList_.get(index).toBuilder();
            }

            public RankWord.Builder addRankWordListBuilder() {
                return RankWord.newBuilder();
            }

        }
    }

    public interface RankListOrBuilder extends MessageOrBuilder {
        List<Rank> getRankListList();
        int getRankListCount();
        Rank getRankList(int index);
    }

    public static final class RankList extends GeneratedMessage implements RankListOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final RankList DEFAULT_INSTANCE = new RankList();
        public static final Parser<RankList> PARSER = new AbstractParser<RankList>() {
            @Override
            public RankList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RankList(input, extensionRegistry);
            }
        };

        private int bitField0_;
        private List<Rank> rankList_ = Collections.emptyList();

        private RankList() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private RankList(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RankList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                            if (rankList_.isEmpty()) {
                                rankList_ = new ArrayList<>();
                            }
                            rankList_.add(input.readMessage(Rank.PARSER, extensionRegistry));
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
                rankList_ = Collections.unmodifiableList(rankList_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static Descriptors.Descriptor getDescriptor() {
            return PbLocalVideoRankList.internal_RankList_descriptor;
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
            return PbLocalVideoRankList.internal_RankList_fieldAccessorTable.ensureFieldAccessorsInitialized(RankList.class, RankList.Builder.class);
        }

        @Override
        public List<Rank> getRankListList() {
            return rankList_;
        }

        @Override
        public int getRankListCount() {
            return rankList_.size();
        }

        @Override
        public Rank getRankList(int index) {
            return rankList_.get(index);
        }

        private int memoizedSize = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < rankList_.size(); i++) {
                output.writeMessage(1, rankList_.get(i));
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
            for (int i = 0; i < rankList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, rankList_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static RankList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankList parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RankList parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static RankList parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static RankList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RankList> parser() {
            return PARSER;
        }

        @Override
        public Parser<RankList> getParserForType() {
            return PARSER;
        }

        @Override
        public RankList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RankList prototype) {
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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RankListOrBuilder {
            private List<Rank> rankList_ = new ArrayList<>();

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PbLocalVideoRankList.internal_RankList_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PbLocalVideoRankList.internal_RankList_fieldAccessorTable.ensureFieldAccessorsInitialized(RankList.class, RankList.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                rankList_ = new ArrayList<>();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbLocalVideoRankList.internal_RankList_descriptor;
            }

            @Override
            public RankList getDefaultInstanceForType() {
                return RankList.getDefaultInstance();
            }

            @Override
            public RankList build() {
                RankList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RankList buildPartial() {
                RankList result = new RankList(this);
                result.rankList_ = Collections.unmodifiableList(new ArrayList<>(rankList_));
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof RankList) {
                    return mergeFrom((RankList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RankList other) {
                if (other == RankList.getDefaultInstance()) {
                    return this;
                }
                if (!other.rankList_.isEmpty()) {
                    rankList_.addAll(other.rankList_);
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
                RankList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RankList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public List<Rank> getRankListList() {
                return Collections.unmodifiableList(rankList_);
            }

            @Override
            public int getRankListCount() {
                return rankList_.size();
            }

            @Override
            public Rank getRankList(int index) {
                return rankList_.get(index);
            }

            public Builder setRankList(int index, Rank value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankList_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addRankList(Rank value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                rankList_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllRankList(Iterable<? extends Rank> values) {
                for (Rank value : values) {
                    addRankList(value);
                }
                return this;
            }

            public Builder clearRankList() {
                rankList_ = new ArrayList<>();
                onChanged();
                return this;
            }

            public Builder setRankList(int index, Rank.Builder builderForValue) {
                return setRankList(index, builderForValue.build());
            }

            public Builder addRankList(Rank.Builder builderForValue) {
                return addRankList(builderForValue.build());
            }

            /** A builder over a copy of the element at index; put the result back with setRankList(index, builder). */
            public Rank.Builder getRankListBuilder(int index) {
                return rankList_.get(index).toBuilder();
            }

            public Rank.Builder addRankListBuilder() {
                return Rank.newBuilder();
            }

        }
    }

    private static Descriptors.Descriptor internal_RankWord_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_RankWord_fieldAccessorTable;
    private static Descriptors.Descriptor internal_Rank_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_Rank_fieldAccessorTable;
    private static Descriptors.Descriptor internal_RankList_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_RankList_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is assembled from the field list above (proto2, optional and repeated
        // fields); numbers and types match the parse and write code of each message.
        DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("proto/longvideo/pb_local_video_rank_list.proto")
                .setPackage("longvideo")
                .setOptions(DescriptorProtos.FileOptions.newBuilder().setJavaPackage("com.heytap.video.pb.longvideo").setJavaOuterClassname("PbLocalVideoRankList"));
        file.addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("RankWord")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("deepLink").setNumber(1).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("elementLinkType").setNumber(2).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("elementLinkValue").setNumber(3).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("elementTitle").setNumber(4).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("verticalIcon").setNumber(5).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("defaultBrief").setNumber(6).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("score").setNumber(7).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_FLOAT))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("showScore").setNumber(8).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contentType").setNumber(9).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("featureType").setNumber(10).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("year").setNumber(11).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("area").setNumber(12).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("programInfo").setNumber(13).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("tags").setNumber(14).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contentTypeName").setNumber(15).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
        );
        file.addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("Rank")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("rankId").setNumber(1).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("rankType").setNumber(2).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("rankName").setNumber(3).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("backgroundColor").setNumber(4).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("deepLink").setNumber(5).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("bottomRankName").setNumber(6).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("rankWordList").setNumber(7).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".longvideo.RankWord"))
        );
        file.addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("RankList")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("rankList").setNumber(1).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".longvideo.Rank"))
        );
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[]{});
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
        internal_RankWord_descriptor = descriptor.getMessageTypes().get(0);
        internal_RankWord_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_RankWord_descriptor, new String[]{"DeepLink", "ElementLinkType", "ElementLinkValue", "ElementTitle", "VerticalIcon", "DefaultBrief", "Score", "ShowScore", "ContentType", "FeatureType", "Year", "Area", "ProgramInfo", "Tags", "ContentTypeName"});
        internal_Rank_descriptor = descriptor.getMessageTypes().get(1);
        internal_Rank_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_Rank_descriptor, new String[]{"RankId", "RankType", "RankName", "BackgroundColor", "DeepLink", "BottomRankName", "RankWordList"});
        internal_RankList_descriptor = descriptor.getMessageTypes().get(2);
        internal_RankList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_RankList_descriptor, new String[]{"RankList"});
    }
}
