package com.heytap.video.pb.common;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PbDuanjuHistoryGuide {
    private PbDuanjuHistoryGuide() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    private static Descriptors.Descriptor internal_static_common_DuanjuHistoryGuide_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_DuanjuHistoryGuide_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n*proto/common/pb_duanju_history_guide.proto\u0012\u0006common\u001a$proto/common/pb_duanju_history.proto\"Y\n\u0012DuanjuHistoryGuide\u0012\u0017\n\u000fautoDismissTime\u0018\u0001 \u0001(\u0005\u0012*\n\thistoryVo\u0018\u0002 \u0001(\u000b2\u0017.common.DuanjuHistoryVoB\u001c\n\u001acom.heytap.video.pb.common"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                internal_static_common_DuanjuHistoryGuide_descriptor =
                        getDescriptor().getMessageTypes().get(0);
                internal_static_common_DuanjuHistoryGuide_fieldAccessorTable = new
                        GeneratedMessage.FieldAccessorTable(
                        internal_static_common_DuanjuHistoryGuide_descriptor,
                        new String[]{"AutoDismissTime", "HistoryVo",});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        PbDuanjuHistory.getDescriptor(),
                }, assigner);
    }

    public interface DuanjuHistoryGuideOrBuilder extends MessageOrBuilder {

        boolean hasAutoDismissTime();

        int getAutoDismissTime();

        boolean hasHistoryVo();

        PbDuanjuHistory.DuanjuHistoryVo getHistoryVo();

        PbDuanjuHistory.DuanjuHistoryVoOrBuilder getHistoryVoOrBuilder();
    }

    public static final class DuanjuHistoryGuide extends
            GeneratedMessage
            implements DuanjuHistoryGuideOrBuilder {
        private static final long serialVersionUID = 0L;

        private DuanjuHistoryGuide(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DuanjuHistoryGuide(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final DuanjuHistoryGuide defaultInstance = new DuanjuHistoryGuide(true);

        public static DuanjuHistoryGuide getDefaultInstance() {
            return defaultInstance;
        }

        public DuanjuHistoryGuide getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DuanjuHistoryGuide(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            autoDismissTime_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            PbDuanjuHistory.DuanjuHistoryVo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = historyVo_.toBuilder();
                            }
                            historyVo_ = input.readMessage(PbDuanjuHistory.DuanjuHistoryVo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(historyVo_);
                                historyVo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PbDuanjuHistoryGuide.internal_static_common_DuanjuHistoryGuide_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PbDuanjuHistoryGuide.internal_static_common_DuanjuHistoryGuide_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DuanjuHistoryGuide.class, DuanjuHistoryGuide.Builder.class);
        }

        public static Parser<DuanjuHistoryGuide> PARSER =
                new AbstractParser<DuanjuHistoryGuide>() {
                    public DuanjuHistoryGuide parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DuanjuHistoryGuide(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<DuanjuHistoryGuide> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int AUTODISMISSTIME_FIELD_NUMBER = 1;
        private int autoDismissTime_;

        public boolean hasAutoDismissTime() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getAutoDismissTime() {
            return autoDismissTime_;
        }

        public static final int HISTORYVO_FIELD_NUMBER = 2;
        private PbDuanjuHistory.DuanjuHistoryVo historyVo_;

        public boolean hasHistoryVo() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public PbDuanjuHistory.DuanjuHistoryVo getHistoryVo() {
            return historyVo_;
        }

        public PbDuanjuHistory.DuanjuHistoryVoOrBuilder getHistoryVoOrBuilder() {
            return historyVo_;
        }

        private void initFields() {
            autoDismissTime_ = 0;
            historyVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, autoDismissTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, historyVo_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, autoDismissTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, historyVo_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static DuanjuHistoryGuide parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DuanjuHistoryGuide parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DuanjuHistoryGuide parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DuanjuHistoryGuide parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DuanjuHistoryGuide parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DuanjuHistoryGuide parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DuanjuHistoryGuide parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DuanjuHistoryGuide parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DuanjuHistoryGuide parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DuanjuHistoryGuide parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(DuanjuHistoryGuide prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements DuanjuHistoryGuideOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PbDuanjuHistoryGuide.internal_static_common_DuanjuHistoryGuide_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PbDuanjuHistoryGuide.internal_static_common_DuanjuHistoryGuide_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DuanjuHistoryGuide.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    getHistoryVoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                autoDismissTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (historyVoBuilder_ == null) {
                    historyVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
                } else {
                    historyVoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return PbDuanjuHistoryGuide.internal_static_common_DuanjuHistoryGuide_descriptor;
            }

            public DuanjuHistoryGuide getDefaultInstanceForType() {
                return DuanjuHistoryGuide.getDefaultInstance();
            }

            public DuanjuHistoryGuide build() {
                DuanjuHistoryGuide result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public DuanjuHistoryGuide buildPartial() {
                DuanjuHistoryGuide result = new DuanjuHistoryGuide(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.autoDismissTime_ = autoDismissTime_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (historyVoBuilder_ == null) {
                    result.historyVo_ = historyVo_;
                } else {
                    result.historyVo_ = historyVoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DuanjuHistoryGuide) {
                    return mergeFrom((DuanjuHistoryGuide) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DuanjuHistoryGuide other) {
                if (other == DuanjuHistoryGuide.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAutoDismissTime()) {
                    setAutoDismissTime(other.getAutoDismissTime());
                }
                if (other.hasHistoryVo()) {
                    mergeHistoryVo(other.getHistoryVo());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DuanjuHistoryGuide parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DuanjuHistoryGuide) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int autoDismissTime_;

            public boolean hasAutoDismissTime() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getAutoDismissTime() {
                return autoDismissTime_;
            }

            public Builder setAutoDismissTime(int value) {
                bitField0_ |= 0x00000001;
                autoDismissTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearAutoDismissTime() {
                bitField0_ = (bitField0_ & ~0x00000001);
                autoDismissTime_ = 0;
                onChanged();
                return this;
            }

            private PbDuanjuHistory.DuanjuHistoryVo historyVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
            private SingleFieldBuilder<
                    PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> historyVoBuilder_;

            public boolean hasHistoryVo() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public PbDuanjuHistory.DuanjuHistoryVo getHistoryVo() {
                if (historyVoBuilder_ == null) {
                    return historyVo_;
                } else {
                    return historyVoBuilder_.getMessage();
                }
            }

            public Builder setHistoryVo(PbDuanjuHistory.DuanjuHistoryVo value) {
                if (historyVoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    historyVo_ = value;
                    onChanged();
                } else {
                    historyVoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder setHistoryVo(
                    PbDuanjuHistory.DuanjuHistoryVo.Builder builderForValue) {
                if (historyVoBuilder_ == null) {
                    historyVo_ = builderForValue.build();
                    onChanged();
                } else {
                    historyVoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder mergeHistoryVo(PbDuanjuHistory.DuanjuHistoryVo value) {
                if (historyVoBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            historyVo_ != PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance()) {
                        historyVo_ =
                                PbDuanjuHistory.DuanjuHistoryVo.newBuilder(historyVo_).mergeFrom(value).buildPartial();
                    } else {
                        historyVo_ = value;
                    }
                    onChanged();
                } else {
                    historyVoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder clearHistoryVo() {
                if (historyVoBuilder_ == null) {
                    historyVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
                    onChanged();
                } else {
                    historyVoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public PbDuanjuHistory.DuanjuHistoryVo.Builder getHistoryVoBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getHistoryVoFieldBuilder().getBuilder();
            }

            public PbDuanjuHistory.DuanjuHistoryVoOrBuilder getHistoryVoOrBuilder() {
                if (historyVoBuilder_ != null) {
                    return historyVoBuilder_.getMessageOrBuilder();
                } else {
                    return historyVo_;
                }
            }

            private SingleFieldBuilder<
                    PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder>
            getHistoryVoFieldBuilder() {
                if (historyVoBuilder_ == null) {
                    historyVoBuilder_ = new SingleFieldBuilder<
                            PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder>(
                            historyVo_,
                            getParentForChildren(),
                            isClean());
                    historyVo_ = null;
                }
                return historyVoBuilder_;
            }
        }

        static {
            defaultInstance.initFields();
        }
    }

}
