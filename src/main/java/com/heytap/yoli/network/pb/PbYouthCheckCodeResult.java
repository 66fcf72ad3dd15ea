package com.heytap.yoli.network.pb;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class PbYouthCheckCodeResult {
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_network_pb_CheckCodeResult_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_network_pb_CheckCodeResult_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] strings = {"\n pb_youth_check_code_result.proto\u0012\u001acom.heytap.yoli.network.pb\"U\n\u000fCheckCodeResult\u0012\u000e\n\u0006result\u0018\u0001 \u0002(\b\u0012\u0010\n\blockTime\u0018\u0002 \u0001(\u0005\u0012\u0012\n\nretryTimes\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004sign\u0018\u0004 \u0002(\t"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbYouthCheckCodeResult.descriptor = root;
                PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_descriptor = PbYouthCheckCodeResult.getDescriptor().getMessageTypes().get(0);
                PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_descriptor, new String[]{"Result", "LockTime", "RetryTimes", "Sign"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strings, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
    }

    private PbYouthCheckCodeResult() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class CheckCodeResult extends GeneratedMessage implements CheckCodeResultOrBuilder {
        public static final int LOCKTIME_FIELD_NUMBER = 2;
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int RETRYTIMES_FIELD_NUMBER = 3;
        public static final int SIGN_FIELD_NUMBER = 4;
        public static Parser<CheckCodeResult> PARSER = new AbstractParser<CheckCodeResult>() {
            @Override
            public CheckCodeResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CheckCodeResult(input, extensionRegistry);
            }
        };
        private static final CheckCodeResult defaultInstance = new CheckCodeResult(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int lockTime_;
        private boolean result_;
        private int retryTimes_;
        private Object sign_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private CheckCodeResult(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private CheckCodeResult(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static CheckCodeResult getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_descriptor;
        }

        private void initFields() {
            this.result_ = false;
            this.lockTime_ = 0;
            this.retryTimes_ = 0;
            this.sign_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(CheckCodeResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static CheckCodeResult parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CheckCodeResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CheckCodeResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CheckCodeResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CheckCodeResult parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CheckCodeResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CheckCodeResult parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CheckCodeResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CheckCodeResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CheckCodeResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public CheckCodeResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean getResult() {
            return this.result_;
        }

        @Override
        public int getLockTime() {
            return this.lockTime_;
        }

        @Override
        public int getRetryTimes() {
            return this.retryTimes_;
        }

        @Override
        public String getSign() {
            Object ref = this.sign_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sign_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSignBytes() {
            Object ref = this.sign_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sign_ = b;
            return b;
        }

        @Override
        public Parser<CheckCodeResult> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBoolSize(1, this.result_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.lockTime_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt32Size(3, this.retryTimes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeBytesSize(4, getSignBytes());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public boolean hasLockTime() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasRetryTimes() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasSign() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized == 1) {
                    return true;
                }
                return false;
            } else if (!hasResult()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSign()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_fieldAccessorTable.ensureFieldAccessorsInitialized(CheckCodeResult.class, Builder.class);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.result_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.lockTime_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.retryTimes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getSignBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private CheckCodeResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            boolean mutable_bitField0_ = false;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            while (!mutable_bitField0_) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            mutable_bitField0_ = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.result_ = input.readBool();
                        } else if (tag == 16) {
                            this.bitField0_ |= 2;
                            this.lockTime_ = input.readInt32();
                        } else if (tag == 24) {
                            this.bitField0_ |= 4;
                            this.retryTimes_ = input.readInt32();
                        } else if (tag == 34) {
                            this.bitField0_ |= 8;
                            this.sign_ = input.readBytes();
                        } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            mutable_bitField0_ = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CheckCodeResultOrBuilder {
            private int bitField0_;
            private int lockTime_;
            private boolean result_;
            private int retryTimes_;
            private Object sign_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_fieldAccessorTable.ensureFieldAccessorsInitialized(CheckCodeResult.class, Builder.class);
            }

            private static Builder create() {
                return new Builder();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.result_ = false;
                this.bitField0_ = this.bitField0_ & -2;
                this.lockTime_ = 0;
                this.retryTimes_ = 0;
                this.sign_ = "";
                this.bitField0_ = this.bitField0_ & -2 & -3 & -5 & -9;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbYouthCheckCodeResult.internal_static_com_heytap_yoli_network_pb_CheckCodeResult_descriptor;
            }

            @Override
            public CheckCodeResult getDefaultInstanceForType() {
                return CheckCodeResult.getDefaultInstance();
            }

            @Override
            public CheckCodeResult build() {
                CheckCodeResult result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public CheckCodeResult buildPartial() {
                CheckCodeResult result = new CheckCodeResult(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.lockTime_ = this.lockTime_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.retryTimes_ = this.retryTimes_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.sign_ = this.sign_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CheckCodeResult) {
                    return mergeFrom((CheckCodeResult) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CheckCodeResult other) {
                if (other == CheckCodeResult.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                if (other.hasLockTime()) {
                    setLockTime(other.getLockTime());
                }
                if (other.hasRetryTimes()) {
                    setRetryTimes(other.getRetryTimes());
                }
                if (other.hasSign()) {
                    this.sign_ = other.sign_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasResult()) {
                    return false;
                }
                if (hasSign()) {
                    return true;
                }
                return false;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CheckCodeResult parsedMessage = null;
                CheckCodeResult parsedMessage2;
                try {
                    try {
                        parsedMessage2 = CheckCodeResult.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (CheckCodeResult) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean getResult() {
                return this.result_;
            }

            public Builder setResult(boolean value) {
                this.bitField0_ |= 1;
                this.result_ = value;
                onChanged();
                return this;
            }

            public Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLockTime() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getLockTime() {
                return this.lockTime_;
            }

            public Builder setLockTime(int value) {
                this.bitField0_ |= 2;
                this.lockTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearLockTime() {
                this.bitField0_ &= -3;
                this.lockTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRetryTimes() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getRetryTimes() {
                return this.retryTimes_;
            }

            public Builder setRetryTimes(int value) {
                this.bitField0_ |= 4;
                this.retryTimes_ = value;
                onChanged();
                return this;
            }

            public Builder clearRetryTimes() {
                this.bitField0_ &= -5;
                this.retryTimes_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSign() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public String getSign() {
                Object ref = this.sign_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.sign_ = s;
                return s;
            }

            @Override
            public ByteString getSignBytes() {
                Object ref = this.sign_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sign_ = b;
                return b;
            }

            public Builder setSign(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.sign_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSign() {
                this.bitField0_ &= -9;
                this.sign_ = CheckCodeResult.getDefaultInstance().getSign();
                onChanged();
                return this;
            }

            public Builder setSignBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.sign_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    public interface CheckCodeResultOrBuilder extends MessageOrBuilder {
        int getLockTime();

        boolean getResult();

        int getRetryTimes();

        String getSign();

        ByteString getSignBytes();

        boolean hasLockTime();

        boolean hasResult();

        boolean hasRetryTimes();

        boolean hasSign();
    }
}
