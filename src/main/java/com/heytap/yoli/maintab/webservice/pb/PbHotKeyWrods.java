package com.heytap.yoli.maintab.webservice.pb;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class PbHotKeyWrods {

    private static Descriptors.Descriptor internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0016pb_hot_key_wrods.proto\u0012%com.heytap.yoli.maintab.webservice.pb\"F\n\tHotSearch\u0012\u0013\n\u000bhotKeywords\u0018\u0001 \u0003(\t\u0012\u0013\n\u000btransparent\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007showNum\u0018\u0003 \u0001(\u0005"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbHotKeyWrods.descriptor = root;
                PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_descriptor = PbHotKeyWrods.getDescriptor().getMessageTypes().get(0);
                PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_descriptor, new String[]{"HotKeywords", "Transparent", "ShowNum"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public interface HotSearchOrBuilder extends MessageOrBuilder {
        String getHotKeywords(int i);

        ByteString getHotKeywordsBytes(int i);

        int getHotKeywordsCount();

        List<String> getHotKeywordsList();

        int getShowNum();

        String getTransparent();

        ByteString getTransparentBytes();

        boolean hasShowNum();

        boolean hasTransparent();
    }

    private PbHotKeyWrods() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class HotSearch extends GeneratedMessage implements HotSearchOrBuilder {
        public static final int HOTKEYWORDS_FIELD_NUMBER = 1;
        public static final int SHOWNUM_FIELD_NUMBER = 3;
        public static final int TRANSPARENT_FIELD_NUMBER = 2;
        private static final HotSearch defaultInstance = new HotSearch(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int showNum_;
        private LazyStringList hotKeywords_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;
        private Object transparent_;
        public static Parser<HotSearch> PARSER = new AbstractParser<HotSearch>() {
            @Override
            public HotSearch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new HotSearch(input, extensionRegistry);
            }
        };

        static {
            defaultInstance.initFields();
        }

        private HotSearch(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private HotSearch(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static HotSearch getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public HotSearch getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private void initFields() {
            this.hotKeywords_ = LazyStringArrayList.EMPTY;
            this.transparent_ = "";
            this.showNum_ = 0;
        }

        private HotSearch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.hotKeywords_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.hotKeywords_.add(input.readBytes());
                        } else if (tag == 18) {
                            this.bitField0_ |= 1;
                            this.transparent_ = input.readBytes();
                        } else if (tag == 24) {
                            this.bitField0_ |= 2;
                            this.showNum_ = input.readInt32();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.hotKeywords_ = new UnmodifiableLazyStringList(this.hotKeywords_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_fieldAccessorTable.ensureFieldAccessorsInitialized(HotSearch.class, Builder.class);
        }

        @Override
        public Parser<HotSearch> getParserForType() {
            return PARSER;
        }

        @Override
        public List<String> getHotKeywordsList() {
            return this.hotKeywords_;
        }

        @Override
        public int getHotKeywordsCount() {
            return this.hotKeywords_.size();
        }

        @Override
        public String getHotKeywords(int index) {
            return this.hotKeywords_.get(index);
        }

        @Override
        public ByteString getHotKeywordsBytes(int index) {
            return this.hotKeywords_.getByteString(index);
        }

        @Override
        public boolean hasTransparent() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getTransparent() {
            Object ref = this.transparent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.transparent_ = s;
            }
            return s;
        }

        @Override
        public ByteString getTransparentBytes() {
            Object ref = this.transparent_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.transparent_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasShowNum() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getShowNum() {
            return this.showNum_;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                return b == 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.hotKeywords_.size(); i++) {
                output.writeBytes(1, this.hotKeywords_.getByteString(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(2, getTransparentBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(3, this.showNum_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.hotKeywords_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.hotKeywords_.getByteString(i));
            }
            int size2 = 0 + dataSize + (getHotKeywordsList().size() * 1);
            if ((this.bitField0_ & 1) == 1) {
                size2 += CodedOutputStream.computeBytesSize(2, getTransparentBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(3, this.showNum_);
            }
            int serializedSize = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static HotSearch parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotSearch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HotSearch parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HotSearch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HotSearch parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static HotSearch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static HotSearch parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static HotSearch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static HotSearch parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static HotSearch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(HotSearch prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements HotSearchOrBuilder {
            private int bitField0_;
            private int showNum_;
            private LazyStringList hotKeywords_ = LazyStringArrayList.EMPTY;
            private Object transparent_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_fieldAccessorTable.ensureFieldAccessorsInitialized(HotSearch.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.hotKeywords_ = LazyStringArrayList.EMPTY;
                int i = this.bitField0_ & (-2);
                this.bitField0_ = i;
                this.transparent_ = "";
                int i2 = i & (-3);
                this.bitField0_ = i2;
                this.showNum_ = 0;
                this.bitField0_ = i2 & (-5);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbHotKeyWrods.internal_static_com_heytap_yoli_maintab_webservice_pb_HotSearch_descriptor;
            }

            @Override
            public HotSearch getDefaultInstanceForType() {
                return HotSearch.getDefaultInstance();
            }

            @Override
            public HotSearch build() {
                HotSearch result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public HotSearch buildPartial() {
                HotSearch result = new HotSearch(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((this.bitField0_ & 1) == 1) {
                    this.hotKeywords_ = new UnmodifiableLazyStringList(this.hotKeywords_);
                    this.bitField0_ &= -2;
                }
                result.hotKeywords_ = this.hotKeywords_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ = 0 | 1;
                }
                result.transparent_ = this.transparent_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 2;
                }
                result.showNum_ = this.showNum_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                HotSearch parsedMessage = null;
                try {
                    parsedMessage = HotSearch.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (HotSearch) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof HotSearch) {
                    return mergeFrom((HotSearch) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(HotSearch other) {
                if (other == HotSearch.getDefaultInstance()) {
                    return this;
                }
                if (!other.hotKeywords_.isEmpty()) {
                    if (this.hotKeywords_.isEmpty()) {
                        this.hotKeywords_ = other.hotKeywords_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureHotKeywordsIsMutable();
                        this.hotKeywords_.addAll(other.hotKeywords_);
                    }
                    onChanged();
                }
                if (other.hasTransparent()) {
                    this.bitField0_ |= 2;
                    this.transparent_ = other.transparent_;
                    onChanged();
                }
                if (other.hasShowNum()) {
                    setShowNum(other.getShowNum());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            private void ensureHotKeywordsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.hotKeywords_ = new LazyStringArrayList(this.hotKeywords_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<String> getHotKeywordsList() {
                return Collections.unmodifiableList(this.hotKeywords_);
            }

            @Override
            public int getHotKeywordsCount() {
                return this.hotKeywords_.size();
            }

            @Override
            public String getHotKeywords(int index) {
                return this.hotKeywords_.get(index);
            }

            @Override
            public ByteString getHotKeywordsBytes(int index) {
                return this.hotKeywords_.getByteString(index);
            }

            public Builder setHotKeywords(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHotKeywordsIsMutable();
                this.hotKeywords_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addHotKeywords(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHotKeywordsIsMutable();
                this.hotKeywords_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllHotKeywords(Iterable<String> values) {
                ensureHotKeywordsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.hotKeywords_);
                onChanged();
                return this;
            }

            public Builder clearHotKeywords() {
                this.hotKeywords_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder addHotKeywordsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHotKeywordsIsMutable();
                this.hotKeywords_.add(value);
                onChanged();
                return this;
            }

            @Override
            public boolean hasTransparent() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getTransparent() {
                Object ref = this.transparent_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.transparent_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getTransparentBytes() {
                Object ref = this.transparent_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.transparent_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTransparent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.transparent_ = value;
                onChanged();
                return this;
            }

            public Builder clearTransparent() {
                this.bitField0_ &= -3;
                this.transparent_ = HotSearch.getDefaultInstance().getTransparent();
                onChanged();
                return this;
            }

            public Builder setTransparentBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.transparent_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasShowNum() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getShowNum() {
                return this.showNum_;
            }

            public Builder setShowNum(int value) {
                this.bitField0_ |= 4;
                this.showNum_ = value;
                onChanged();
                return this;
            }

            public Builder clearShowNum() {
                this.bitField0_ &= -5;
                this.showNum_ = 0;
                onChanged();
                return this;
            }
        }
    }
}
