package com.heytap.common.ad.log.bean;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PbFeedsLog {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_heytap_common_ad_log_bean_FeedsLog_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_log_bean_FeedsLog_fieldAccessorTable;

    private PbFeedsLog() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbFeedsLog.descriptor = root;
                PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_descriptor =
                        PbFeedsLog.getDescriptor().getMessageTypes().get(0);
                PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_fieldAccessorTable =
                        new GeneratedMessage.FieldAccessorTable(
                                PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_descriptor,
                                new String[]{"Result"});
                return null;
            }
        };

        String[] descriptorData = {
                "\n\u0012pb_feeds_log.proto\u0012\u001dcom.heytap.common.ad.log.bea" +
                        "n\"\u001a\n\bFeedsLog\u0012\u000e\n\u0006result\u0018\u0001 \u0002(\b"};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, assigner);
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface FeedsLogOrBuilder
            extends MessageOrBuilder {

        // required bool result = 1;

        boolean hasResult();

        boolean getResult();
    }

    public static final class FeedsLog extends GeneratedMessage implements FeedsLogOrBuilder {
        private static final FeedsLog defaultInstance;
        private static final long serialVersionUID = 0L;
        public static final int RESULT_FIELD_NUMBER = 1;
        public static Parser<FeedsLog> PARSER = new AbstractParser<FeedsLog>() {
            public FeedsLog parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FeedsLog(input, extensionRegistry);
            }
        };

        static {
            defaultInstance = new FeedsLog(true);
            defaultInstance.initFields();
        }

        private int bitField0_;
        private boolean result_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private FeedsLog(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private FeedsLog(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static FeedsLog getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FeedsLog.class, FeedsLog.Builder.class);
        }

        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private FeedsLog(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done2 = false;
                while (!done2) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done2 = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done2 = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            result_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public Parser<FeedsLog> getParserForType() {
            return PARSER;
        }

        private void initFields() {
            result_ = false;
        }

        public boolean hasResult() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public boolean getResult() {
            return result_;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasResult()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBoolSize(1, result_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBool(1, result_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FeedsLog parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FeedsLog parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FeedsLog parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FeedsLog parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FeedsLog parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static FeedsLog parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static FeedsLog parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static FeedsLog parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static FeedsLog parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static FeedsLog parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static FeedsLog.Builder newBuilder() {
            return FeedsLog.Builder.create();
        }

        public FeedsLog.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FeedsLog.Builder newBuilder(FeedsLog prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FeedsLog.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public FeedsLog.Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            FeedsLog.Builder builder = new FeedsLog.Builder(parent);
            return builder;
        }

        public FeedsLog getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessage.Builder<FeedsLog.Builder>
                implements FeedsLogOrBuilder {
            private int bitField0_;
            private boolean result_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FeedsLog.class, FeedsLog.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static FeedsLog.Builder create() {
                return new FeedsLog.Builder();
            }

            public FeedsLog.Builder clear() {
                super.clear();
                result_ = false;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public FeedsLog.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbFeedsLog.internal_static_com_heytap_common_ad_log_bean_FeedsLog_descriptor;
            }

            public FeedsLog getDefaultInstanceForType() {
                return FeedsLog.getDefaultInstance();
            }

            public FeedsLog build() {
                FeedsLog result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public FeedsLog buildPartial() {
                FeedsLog result = new FeedsLog(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.result_ = result_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public FeedsLog.Builder mergeFrom(Message other) {
                if (other instanceof FeedsLog) {
                    return mergeFrom((FeedsLog) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public FeedsLog.Builder mergeFrom(FeedsLog other) {
                if (other == FeedsLog.getDefaultInstance()) return this;
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasResult()) {

                    return false;
                }
                return true;
            }

            public FeedsLog.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FeedsLog parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FeedsLog) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasResult() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public boolean getResult() {
                return result_;
            }

            public FeedsLog.Builder setResult(boolean value) {
                bitField0_ |= 0x00000001;
                result_ = value;
                onChanged();
                return this;
            }

            public FeedsLog.Builder clearResult() {
                bitField0_ = (bitField0_ & ~0x00000001);
                result_ = false;
                onChanged();
                return this;
            }
        }
    }
}
