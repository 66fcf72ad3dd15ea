package com.heytap.video.pb.operation;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.heytap.video.pb.channel.ChannelListV2Entity;
import com.heytap.video.pb.list.PbVideoPageList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PbChannelPageList {
    private static Descriptors.Descriptor internal_static_com_heytap_video_pb_operation_ChannelPageListV2_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_video_pb_operation_ChannelPageListV2_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public interface ChannelPageListV2OrBuilder extends MessageOrBuilder {
        ChannelListV2Entity.ChannelListV2 getChannelList();

        ChannelListV2Entity.ChannelListV2OrBuilder getChannelListOrBuilder();

        ByteString getPageList();

        boolean hasChannelList();

        boolean hasPageList();
    }

    private PbChannelPageList() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n*proto/operation/pb_channel_page_list.proto\u0012\u001dcom.heytap.video.pb.operation\u001a)proto/channel/pb_video_channel_list.proto\u001a#proto/list/pb_video_page_list.proto\"f\n\u0011ChannelPageListV2\u0012?\n\u000bchannelList\u0018\u0001 \u0001(\u000b2*.com.heytap.video.pb.channel.ChannelListV2\u0012\u0010\n\bpageList\u0018\u0002 \u0001(\f"}, new Descriptors.FileDescriptor[]{ChannelListV2Entity.getDescriptor(), PbVideoPageList.getDescriptor()}, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbChannelPageList.descriptor = root;
                PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_descriptor = (Descriptors.Descriptor) PbChannelPageList.getDescriptor().getMessageTypes().get(0);
                PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_descriptor, new String[]{"ChannelList", "PageList"});
                return null;
            }
        });
    }

    public static final class ChannelPageListV2 extends GeneratedMessage implements ChannelPageListV2OrBuilder {
        public static final int CHANNELLIST_FIELD_NUMBER = 1;
        public static final int PAGELIST_FIELD_NUMBER = 2;
        public static Parser<ChannelPageListV2> PARSER = new AbstractParser<ChannelPageListV2>() {
            public ChannelPageListV2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChannelPageListV2(input, extensionRegistry);
            }
        };
        private static final ChannelPageListV2 defaultInstance = new ChannelPageListV2(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private ChannelListV2Entity.ChannelListV2 channelList_;
        private ByteString pageList_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;

        private ChannelPageListV2(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private ChannelPageListV2(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ChannelPageListV2 getDefaultInstance() {
            return defaultInstance;
        }

        public ChannelPageListV2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ChannelPageListV2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            ChannelListV2Entity.ChannelListV2.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.channelList_.toBuilder();
                            }
                            this.channelList_ = input.readMessage(ChannelListV2Entity.ChannelListV2.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.channelList_);
                                this.channelList_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (tag != 18) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            this.bitField0_ |= 2;
                            this.pageList_ = input.readBytes();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelPageListV2.class, Builder.class);
        }

        public Parser<ChannelPageListV2> getParserForType() {
            return PARSER;
        }

        public boolean hasChannelList() {
            return (this.bitField0_ & 1) == 1;
        }

        public ChannelListV2Entity.ChannelListV2 getChannelList() {
            return this.channelList_;
        }

        public ChannelListV2Entity.ChannelListV2OrBuilder getChannelListOrBuilder() {
            return this.channelList_;
        }

        public boolean hasPageList() {
            return (this.bitField0_ & 2) == 2;
        }

        public ByteString getPageList() {
            return this.pageList_;
        }

        private void initFields() {
            this.channelList_ = ChannelListV2Entity.ChannelListV2.getDefaultInstance();
            this.pageList_ = ByteString.EMPTY;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.channelList_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.pageList_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            if ((this.bitField0_ & 1) == 1) {
                dataSize = 0 + CodedOutputStream.computeMessageSize(1, this.channelList_);
            }
            if ((this.bitField0_ & 2) == 2) {
                dataSize += CodedOutputStream.computeBytesSize(2, this.pageList_);
            }
            int dataSize2 = dataSize + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = dataSize2;
            return dataSize2;
        }

        public static ChannelPageListV2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelPageListV2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelPageListV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelPageListV2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelPageListV2 parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChannelPageListV2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ChannelPageListV2 parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ChannelPageListV2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ChannelPageListV2 parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChannelPageListV2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ChannelPageListV2 prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ChannelPageListV2OrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<ChannelListV2Entity.ChannelListV2, ChannelListV2Entity.ChannelListV2.Builder, ChannelListV2Entity.ChannelListV2OrBuilder> channelListBuilder_;
            private ChannelListV2Entity.ChannelListV2 channelList_;
            private ByteString pageList_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelPageListV2.class, Builder.class);
            }

            private Builder() {
                this.channelList_ = ChannelListV2Entity.ChannelListV2.getDefaultInstance();
                this.pageList_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.channelList_ = ChannelListV2Entity.ChannelListV2.getDefaultInstance();
                this.pageList_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getChannelListFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                if (this.channelListBuilder_ == null) {
                    this.channelList_ = ChannelListV2Entity.ChannelListV2.getDefaultInstance();
                } else {
                    this.channelListBuilder_.clear();
                }
                this.bitField0_ &= -2;
                this.pageList_ = ByteString.EMPTY;
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbChannelPageList.internal_static_com_heytap_video_pb_operation_ChannelPageListV2_descriptor;
            }

            public ChannelPageListV2 getDefaultInstanceForType() {
                return ChannelPageListV2.getDefaultInstance();
            }

            public ChannelPageListV2 build() {
                ChannelPageListV2 result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public ChannelPageListV2 buildPartial() {
                ChannelPageListV2 result = new ChannelPageListV2(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                if (this.channelListBuilder_ == null) {
                    result.channelList_ = this.channelList_;
                } else {
                    result.channelList_ = this.channelListBuilder_.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.pageList_ = this.pageList_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ChannelPageListV2) {
                    return mergeFrom((ChannelPageListV2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ChannelPageListV2 other) {
                if (other == ChannelPageListV2.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChannelList()) {
                    mergeChannelList(other.getChannelList());
                }
                if (other.hasPageList()) {
                    setPageList(other.getPageList());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChannelPageListV2 parsedMessage = null;
                ChannelPageListV2 parsedMessage2;
                try {
                    try {
                        parsedMessage2 = ChannelPageListV2.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ChannelPageListV2) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable e) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public boolean hasChannelList() {
                return (this.bitField0_ & 1) == 1;
            }

            public ChannelListV2Entity.ChannelListV2 getChannelList() {
                if (this.channelListBuilder_ == null) {
                    return this.channelList_;
                }
                return this.channelListBuilder_.getMessage();
            }

            public Builder setChannelList(ChannelListV2Entity.ChannelListV2 value) {
                if (this.channelListBuilder_ != null) {
                    this.channelListBuilder_.setMessage(value);
                } else if (value != null) {
                    this.channelList_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setChannelList(ChannelListV2Entity.ChannelListV2.Builder builderForValue) {
                if (this.channelListBuilder_ == null) {
                    this.channelList_ = builderForValue.build();
                    onChanged();
                } else {
                    this.channelListBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeChannelList(ChannelListV2Entity.ChannelListV2 value) {
                if (this.channelListBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 1 || this.channelList_ == ChannelListV2Entity.ChannelListV2.getDefaultInstance()) {
                        this.channelList_ = value;
                    } else {
                        this.channelList_ = ChannelListV2Entity.ChannelListV2.newBuilder(this.channelList_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.channelListBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearChannelList() {
                if (this.channelListBuilder_ == null) {
                    this.channelList_ = ChannelListV2Entity.ChannelListV2.getDefaultInstance();
                    onChanged();
                } else {
                    this.channelListBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public ChannelListV2Entity.ChannelListV2.Builder getChannelListBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (ChannelListV2Entity.ChannelListV2.Builder) getChannelListFieldBuilder().getBuilder();
            }

            public ChannelListV2Entity.ChannelListV2OrBuilder getChannelListOrBuilder() {
                if (this.channelListBuilder_ != null) {
                    return this.channelListBuilder_.getMessageOrBuilder();
                }
                return this.channelList_;
            }

            private SingleFieldBuilder<ChannelListV2Entity.ChannelListV2, ChannelListV2Entity.ChannelListV2.Builder, ChannelListV2Entity.ChannelListV2OrBuilder> getChannelListFieldBuilder() {
                if (this.channelListBuilder_ == null) {
                    this.channelListBuilder_ = new SingleFieldBuilder<>(this.channelList_, getParentForChildren(), isClean());
                    this.channelList_ = null;
                }
                return this.channelListBuilder_;
            }

            public boolean hasPageList() {
                return (this.bitField0_ & 2) == 2;
            }

            public ByteString getPageList() {
                return this.pageList_;
            }

            public Builder setPageList(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.pageList_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPageList() {
                this.bitField0_ &= -3;
                this.pageList_ = ChannelPageListV2.getDefaultInstance().getPageList();
                onChanged();
                return this;
            }
        }

        static {
            defaultInstance.initFields();
        }
    }
}
