package com.heytap.mid_kit.common.network.pb;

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

public final class PbFollowResult {

    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private PbFollowResult() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    // Builds the file descriptor from the serialized pb_follow_result.proto definition.
    static {
        String[] descriptorData = new String[]{
                "\n\u0016pb_follow_result.proto\u0012$com.heytap.mid_kit.common.network.pb\"\u001c\n\nBoolResult\u0012\u000e\n\u0006result\u0018\u0001 \u0001(\b"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        PbFollowResult.internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_descriptor =
                                (Descriptors.Descriptor) PbFollowResult.getDescriptor().getMessageTypes().get(
                                        0);
                        PbFollowResult.internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_fieldAccessorTable =
                                new GeneratedMessage.FieldAccessorTable(
                                        PbFollowResult.internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_descriptor,
                                        new String[]{"Result"});
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, assigner);
    }

    public interface BoolResultOrBuilder extends MessageOrBuilder {

        boolean hasResult();

        boolean getResult();
    }

    public static final class BoolResult extends GeneratedMessage implements
            PbFollowResult.BoolResultOrBuilder {

        private static final PbFollowResult.BoolResult defaultInstance =
                new PbFollowResult.BoolResult(true);
        public static final int RESULT_FIELD_NUMBER = 1;
        public static Parser<PbFollowResult.BoolResult> PARSER =
                new AbstractParser<PbFollowResult.BoolResult>() {
                    public PbFollowResult.BoolResult parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new PbFollowResult.BoolResult(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private boolean result_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private BoolResult(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private BoolResult(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private BoolResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            boolean done;
            int tag;
            try {
                for (done = false; !done; ) {
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.result_ = input.readBool();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            } catch (IOException ioException) {
                throw (new InvalidProtocolBufferException(ioException.getMessage())).setUnfinishedMessage(
                        this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbFollowResult.internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_descriptor;
        }

        public static PbFollowResult.BoolResult getDefaultInstance() {
            return defaultInstance;
        }

        public static PbFollowResult.BoolResult.Builder newBuilder() {
            return PbFollowResult.BoolResult.Builder.create();
        }

        public static PbFollowResult.BoolResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(data);
        }

        public static PbFollowResult.BoolResult parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PbFollowResult.BoolResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(data);
        }

        public static PbFollowResult.BoolResult parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PbFollowResult.BoolResult parseFrom(InputStream input) throws IOException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(input);
        }

        public static PbFollowResult.BoolResult parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(input, extensionRegistry);
        }

        public static PbFollowResult.BoolResult parseDelimitedFrom(InputStream input)
                throws IOException {
            return (PbFollowResult.BoolResult) PARSER.parseDelimitedFrom(input);
        }

        public static PbFollowResult.BoolResult parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbFollowResult.BoolResult) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PbFollowResult.BoolResult parseFrom(CodedInputStream input)
                throws IOException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(input);
        }

        private void initFields() {
            this.result_ = false;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBoolSize(1, this.result_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public Parser<PbFollowResult.BoolResult> getParserForType() {
            return PARSER;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbFollowResult.internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    PbFollowResult.BoolResult.class, PbFollowResult.BoolResult.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public PbFollowResult.BoolResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean getResult() {
            return this.result_;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static PbFollowResult.BoolResult.Builder newBuilder(
                PbFollowResult.BoolResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static PbFollowResult.BoolResult parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PbFollowResult.BoolResult) PARSER.parseFrom(input, extensionRegistry);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.result_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public PbFollowResult.BoolResult.Builder newBuilderForType(
                BuilderParent parent) {
            return new PbFollowResult.BoolResult.Builder(parent);
        }

        public PbFollowResult.BoolResult.Builder toBuilder() {
            return newBuilder(this);
        }

        public PbFollowResult.BoolResult.Builder newBuilderForType() {
            return newBuilder();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements
                BoolResultOrBuilder {

            private int bitField0_;
            private boolean result_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private static PbFollowResult.BoolResult.Builder create() {
                return new PbFollowResult.BoolResult.Builder();
            }

            public PbFollowResult.BoolResult.Builder clear() {
                super.clear();
                this.result_ = false;
                this.bitField0_ &= -2;
                return this;
            }

            public PbFollowResult.BoolResult.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbFollowResult.internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_descriptor;
            }

            public PbFollowResult.BoolResult getDefaultInstanceForType() {
                return PbFollowResult.BoolResult.getDefaultInstance();
            }

            public PbFollowResult.BoolResult build() {
                PbFollowResult.BoolResult result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public PbFollowResult.BoolResult buildPartial() {
                PbFollowResult.BoolResult result = new PbFollowResult.BoolResult(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public final boolean isInitialized() {
                return true;
            }

            public PbFollowResult.BoolResult.Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                PbFollowResult.BoolResult parsedMessage = null;

                try {
                    parsedMessage = (PbFollowResult.BoolResult) PbFollowResult.BoolResult.PARSER.parsePartialFrom(
                            input, extensionRegistry);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    parsedMessage = (PbFollowResult.BoolResult) invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public PbFollowResult.BoolResult.Builder mergeFrom(Message other) {
                if (other instanceof PbFollowResult.BoolResult) {
                    return this.mergeFrom((PbFollowResult.BoolResult) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PbFollowResult.BoolResult.Builder mergeFrom(PbFollowResult.BoolResult other) {
                if (other == PbFollowResult.BoolResult.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean getResult() {
                return this.result_;
            }

            public PbFollowResult.BoolResult.Builder setResult(boolean value) {
                this.bitField0_ |= 1;
                this.result_ = value;
                this.onChanged();
                return this;
            }

            public PbFollowResult.BoolResult.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = false;
                this.onChanged();
                return this;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbFollowResult.internal_static_com_heytap_mid_kit_common_network_pb_BoolResult_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        PbFollowResult.BoolResult.class, PbFollowResult.BoolResult.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }

            }
        }
    }
}
