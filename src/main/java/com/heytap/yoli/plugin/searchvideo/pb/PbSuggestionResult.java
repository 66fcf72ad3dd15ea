package com.heytap.yoli.plugin.searchvideo.pb;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PbSuggestionResult {
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_fieldAccessorTable;

    private PbSuggestionResult() {
    }

    public static final class Suggestion extends GeneratedMessage implements SuggestionOrBuilder {
        public static final int TITLE_FIELD_NUMBER = 1;
        private static final Suggestion defaultInstance = new Suggestion(true);
        private static final long serialVersionUID = 0;

        public static Parser<Suggestion> PARSER = new AbstractParser<Suggestion>() {
            @Override
            public Suggestion parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Suggestion(codedInputStream, extensionRegistryLite);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object title_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private Suggestion(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        public static Builder newBuilder(Suggestion suggestion) {
            return newBuilder().mergeFrom(suggestion);
        }

        public static Suggestion parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Suggestion parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Suggestion parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Suggestion parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Suggestion parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static Suggestion parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Suggestion parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Suggestion parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Suggestion getDefaultInstance() {
            return defaultInstance;
        }

        public static Suggestion parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static Suggestion parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        private Suggestion(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.bitField0_ |= 1;
                                this.title_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        @Override
        public Suggestion getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        private Suggestion(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_descriptor;
        }

        private void initFields() {
            this.title_ = "";
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_fieldAccessorTable.ensureFieldAccessorsInitialized(Suggestion.class, Builder.class);
        }

        @Override
        public Parser<Suggestion> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements SuggestionOrBuilder {
            private int bitField0_;
            private Object title_ = "";

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_fieldAccessorTable.ensureFieldAccessorsInitialized(Suggestion.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    // this message has no nested field builders to create
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.title_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_descriptor;
            }

            @Override
            public Suggestion getDefaultInstanceForType() {
                return Suggestion.getDefaultInstance();
            }

            @Override
            public Suggestion build() {
                Suggestion buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public Suggestion buildPartial() {
                Suggestion suggestion = new Suggestion(this);
                int i = this.bitField0_;
                int i2 = (i & 1) != 1 ? 0 : 1;
                suggestion.title_ = this.title_;
                suggestion.bitField0_ = i2;
                onBuilt();
                return suggestion;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Suggestion) {
                    return mergeFrom((Suggestion) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Suggestion suggestion) {
                if (suggestion == Suggestion.getDefaultInstance()) {
                    return this;
                }
                if (suggestion.hasTitle()) {
                    this.bitField0_ |= 1;
                    this.title_ = suggestion.title_;
                    onChanged();
                }
                mergeUnknownFields(suggestion.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return hasTitle();
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Suggestion suggestion = null;
                try {
                    try {
                        suggestion = Suggestion.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        suggestion = (Suggestion) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (suggestion != null) {
                        mergeFrom(suggestion);
                    }
                }
            }

            @Override
            public boolean hasTitle() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getTitle() {
                Object obj = this.title_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.title_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getTitleBytes() {
                Object obj = this.title_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.title_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setTitle(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.title_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTitleBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.title_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTitle() {
                this.bitField0_ &= -2;
                this.title_ = Suggestion.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }
        }

        @Override
        public boolean hasTitle() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getTitle() {
            Object obj = this.title_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.title_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getTitleBytes() {
            Object obj = this.title_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.title_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = ((this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.computeBytesSize(1, getTitleBytes()) : 0) + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = i2;
            return i2;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == -1) {
                if (!hasTitle()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else if (b == 1) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getTitleBytes());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
    }

    public interface SuggestionOrBuilder extends MessageOrBuilder {
        String getTitle();

        ByteString getTitleBytes();

        boolean hasTitle();
    }

    public static final class SuggestionList extends GeneratedMessage implements SuggestionListOrBuilder {
        public static final int KEYWORD_FIELD_NUMBER = 1;
        public static final int SUGGESTIONS_FIELD_NUMBER = 2;
        private static final SuggestionList defaultInstance = new SuggestionList(true);
        private static final long serialVersionUID = 0;
        public static Parser<SuggestionList> PARSER = new AbstractParser<SuggestionList>() {
            @Override
            public SuggestionList parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SuggestionList(codedInputStream, extensionRegistryLite);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object keyword_;
        private List<Suggestion> suggestions_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private void initFields() {
            this.keyword_ = "";
            this.suggestions_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static SuggestionList parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static SuggestionList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int computeBytesSize = (this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.computeBytesSize(1, getKeywordBytes()) : 0;
            for (int i2 = 0; i2 < this.suggestions_.size(); i2++) {
                computeBytesSize += CodedOutputStream.computeMessageSize(2, this.suggestions_.get(i2));
            }
            int serializedSize = computeBytesSize + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static SuggestionList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static SuggestionList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static SuggestionList parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static SuggestionList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder(SuggestionList suggestionList) {
            return newBuilder().mergeFrom(suggestionList);
        }

        public static SuggestionList getDefaultInstance() {
            return defaultInstance;
        }

        public static SuggestionList parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static SuggestionList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static SuggestionList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static SuggestionList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        private SuggestionList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutableBits = 0;
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.bitField0_ |= 1;
                                this.keyword_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (readTag == 18) {
                                if ((mutableBits & 2) != 2) {
                                    this.suggestions_ = new ArrayList<>();
                                    mutableBits |= 2;
                                }
                                this.suggestions_.add(codedInputStream.readMessage(Suggestion.PARSER, extensionRegistryLite));
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutableBits & 2) == 2) {
                        this.suggestions_ = Collections.unmodifiableList(this.suggestions_);
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutableBits & 2) == 2) {
                this.suggestions_ = Collections.unmodifiableList(this.suggestions_);
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        @Override
        public SuggestionList getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        private SuggestionList(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private SuggestionList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_fieldAccessorTable.ensureFieldAccessorsInitialized(SuggestionList.class, Builder.class);
        }

        @Override
        public Parser<SuggestionList> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements SuggestionListOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> suggestionsBuilder_;
            private Object keyword_ = "";
            private List<Suggestion> suggestions_ = Collections.emptyList();

            private static Builder create() {
                return new Builder();
            }

            private void ensureSuggestionsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.suggestions_ = new ArrayList<>(this.suggestions_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_fieldAccessorTable.ensureFieldAccessorsInitialized(SuggestionList.class, Builder.class);
            }

            private Builder() {
                this.keyword_ = "";
                this.suggestions_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.keyword_ = "";
                this.suggestions_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getSuggestionsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.keyword_ = "";
                this.bitField0_ &= -2;
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.suggestions_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_descriptor;
            }

            @Override
            public SuggestionList getDefaultInstanceForType() {
                return SuggestionList.getDefaultInstance();
            }

            @Override
            public SuggestionList build() {
                SuggestionList buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public SuggestionList buildPartial() {
                SuggestionList suggestionList = new SuggestionList(this);
                int i = (this.bitField0_ & 1) != 1 ? 0 : 1;
                suggestionList.keyword_ = this.keyword_;
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.suggestions_ = Collections.unmodifiableList(this.suggestions_);
                        this.bitField0_ &= -3;
                    }
                    suggestionList.suggestions_ = this.suggestions_;
                } else {
                    suggestionList.suggestions_ = repeatedFieldBuilder.build();
                }
                suggestionList.bitField0_ = i;
                onBuilt();
                return suggestionList;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof SuggestionList) {
                    return mergeFrom((SuggestionList) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SuggestionList suggestionList) {
                if (suggestionList == SuggestionList.getDefaultInstance()) {
                    return this;
                }
                if (suggestionList.hasKeyword()) {
                    this.bitField0_ |= 1;
                    this.keyword_ = suggestionList.keyword_;
                    onChanged();
                }
                if (this.suggestionsBuilder_ == null) {
                    if (!suggestionList.suggestions_.isEmpty()) {
                        if (this.suggestions_.isEmpty()) {
                            this.suggestions_ = suggestionList.suggestions_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureSuggestionsIsMutable();
                            this.suggestions_.addAll(suggestionList.suggestions_);
                        }
                        onChanged();
                    }
                } else if (!suggestionList.suggestions_.isEmpty()) {
                    if (this.suggestionsBuilder_.isEmpty()) {
                        this.suggestionsBuilder_.dispose();
                        this.suggestionsBuilder_ = null;
                        this.suggestions_ = suggestionList.suggestions_;
                        this.bitField0_ &= -3;
                        this.suggestionsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getSuggestionsFieldBuilder() : null;
                    } else {
                        this.suggestionsBuilder_.addAllMessages(suggestionList.suggestions_);
                    }
                }
                mergeUnknownFields(suggestionList.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasKeyword()) {
                    return false;
                }
                for (int i = 0; i < getSuggestionsCount(); i++) {
                    if (!getSuggestions(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SuggestionList suggestionList = null;
                try {
                    try {
                        suggestionList = SuggestionList.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        suggestionList = (SuggestionList) e.getUnfinishedMessage();
                        throw e;
                    }
                } finally {
                    if (suggestionList != null) {
                        mergeFrom(suggestionList);
                    }
                }
            }

            @Override
            public boolean hasKeyword() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getKeyword() {
                Object obj = this.keyword_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.keyword_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getKeywordBytes() {
                Object obj = this.keyword_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.keyword_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setKeyword(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.keyword_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setKeywordBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.keyword_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearKeyword() {
                this.bitField0_ &= -2;
                this.keyword_ = SuggestionList.getDefaultInstance().getKeyword();
                onChanged();
                return this;
            }

            @Override
            public List<Suggestion> getSuggestionsList() {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.suggestions_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public int getSuggestionsCount() {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.suggestions_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public Suggestion getSuggestions(int i) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.suggestions_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            public Builder setSuggestions(int i, Suggestion suggestion) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (suggestion != null) {
                        ensureSuggestionsIsMutable();
                        this.suggestions_.set(i, suggestion);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.setMessage(i, suggestion);
                }
                return this;
            }

            public Builder setSuggestions(int i, Suggestion.Builder builder) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSuggestionsIsMutable();
                    this.suggestions_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addSuggestions(Suggestion suggestion) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (suggestion != null) {
                        ensureSuggestionsIsMutable();
                        this.suggestions_.add(suggestion);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(suggestion);
                }
                return this;
            }

            public Builder addSuggestions(int i, Suggestion suggestion) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (suggestion != null) {
                        ensureSuggestionsIsMutable();
                        this.suggestions_.add(i, suggestion);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(i, suggestion);
                }
                return this;
            }

            public Builder addSuggestions(Suggestion.Builder builder) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSuggestionsIsMutable();
                    this.suggestions_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addSuggestions(int i, Suggestion.Builder builder) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSuggestionsIsMutable();
                    this.suggestions_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllSuggestions(Iterable<? extends Suggestion> iterable) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSuggestionsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.suggestions_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearSuggestions() {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.suggestions_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeSuggestions(int i) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSuggestionsIsMutable();
                    this.suggestions_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Suggestion.Builder getSuggestionsBuilder(int i) {
                return getSuggestionsFieldBuilder().getBuilder(i);
            }

            @Override
            public SuggestionOrBuilder getSuggestionsOrBuilder(int i) {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.suggestions_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends SuggestionOrBuilder> getSuggestionsOrBuilderList() {
                RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> repeatedFieldBuilder = this.suggestionsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.suggestions_);
            }

            public Suggestion.Builder addSuggestionsBuilder() {
                return getSuggestionsFieldBuilder().addBuilder(Suggestion.getDefaultInstance());
            }

            public Suggestion.Builder addSuggestionsBuilder(int i) {
                return getSuggestionsFieldBuilder().addBuilder(i, Suggestion.getDefaultInstance());
            }

            public List<Suggestion.Builder> getSuggestionsBuilderList() {
                return getSuggestionsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Suggestion, Suggestion.Builder, SuggestionOrBuilder> getSuggestionsFieldBuilder() {
                if (this.suggestionsBuilder_ == null) {
                    this.suggestionsBuilder_ = new RepeatedFieldBuilder<>(this.suggestions_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.suggestions_ = null;
                }
                return this.suggestionsBuilder_;
            }
        }

        @Override
        public boolean hasKeyword() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getKeyword() {
            Object obj = this.keyword_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.keyword_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getKeywordBytes() {
            Object obj = this.keyword_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.keyword_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public List<Suggestion> getSuggestionsList() {
            return this.suggestions_;
        }

        @Override
        public List<? extends SuggestionOrBuilder> getSuggestionsOrBuilderList() {
            return this.suggestions_;
        }

        @Override
        public int getSuggestionsCount() {
            return this.suggestions_.size();
        }

        @Override
        public Suggestion getSuggestions(int i) {
            return this.suggestions_.get(i);
        }

        @Override
        public SuggestionOrBuilder getSuggestionsOrBuilder(int i) {
            return this.suggestions_.get(i);
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == -1) {
                if (!hasKeyword()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                for (int i = 0; i < getSuggestionsCount(); i++) {
                    if (!getSuggestions(i).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else if (b == 1) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getKeywordBytes());
            }
            for (int i = 0; i < this.suggestions_.size(); i++) {
                codedOutputStream.writeMessage(2, this.suggestions_.get(i));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
    }

    public interface SuggestionListOrBuilder extends MessageOrBuilder {
        String getKeyword();

        ByteString getKeywordBytes();

        Suggestion getSuggestions(int i);

        int getSuggestionsCount();

        List<Suggestion> getSuggestionsList();

        SuggestionOrBuilder getSuggestionsOrBuilder(int i);

        List<? extends SuggestionOrBuilder> getSuggestionsOrBuilderList();

        boolean hasKeyword();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final String[] descriptorData = {"\n\u001apb_suggestion_result.proto\u0012%com.heytap.yoli.plugin.searchvideo.pb\"i\n\u000eSuggestionList\u0012\u000f\n\u0007keyword\u0018\u0001 \u0002(\t\u0012F\n\u000bsuggestions\u0018\u0002 \u0003(\u000b21.com.heytap.yoli.plugin.searchvideo.pb.Suggestion\"\u001b\n\nSuggestion\u0012\r\n\u0005title\u0018\u0001 \u0002(\t"};

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbSuggestionResult.descriptor = fileDescriptor;
                PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_descriptor = PbSuggestionResult.getDescriptor().getMessageTypes().get(0);
                PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_SuggestionList_descriptor, new String[]{"Keyword", "Suggestions"});
                PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_descriptor = PbSuggestionResult.getDescriptor().getMessageTypes().get(1);
                PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbSuggestionResult.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Suggestion_descriptor, new String[]{"Title"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
    }
}
