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

public final class PbYouthSetupResult {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_network_pb_SetupResult_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_network_pb_SetupResult_fieldAccessorTable;

    public interface SetupResultOrBuilder extends MessageOrBuilder {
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

    private PbYouthSetupResult() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static final class SetupResult extends GeneratedMessage implements SetupResultOrBuilder {
        public static final int LOCKTIME_FIELD_NUMBER = 2;
        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int RETRYTIMES_FIELD_NUMBER = 3;
        public static final int SIGN_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        public static Parser<SetupResult> PARSER = new AbstractParser<SetupResult>() {
            @Override
            public SetupResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SetupResult(input, extensionRegistry);
            }
        };
        private static final SetupResult defaultInstance = new SetupResult(true);
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object sign_;
        private int retryTimes_;
        private int lockTime_;
        private boolean result_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private SetupResult(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private SetupResult(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private SetupResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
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
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static SetupResult getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_descriptor;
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

        public static Builder newBuilder(SetupResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static SetupResult parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SetupResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SetupResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetupResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetupResult parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SetupResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static SetupResult parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SetupResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static SetupResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetupResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public SetupResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getLockTime() {
            return this.lockTime_;
        }

        @Override
        public Parser<SetupResult> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBoolSize(1, this.result_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.lockTime_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.retryTimes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getSignBytes());
            }
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public boolean getResult() {
            return this.result_;
        }

        @Override
        public int getRetryTimes() {
            return this.retryTimes_;
        }

        @Override
        public String getSign() {
            Object obj = this.sign_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bs = (ByteString) obj;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sign_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSignBytes() {
            Object obj = this.sign_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.sign_ = b;
            return b;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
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
            boolean z = true;
            if (isInitialized != -1) {
                if (isInitialized != 1) {
                    z = false;
                }
                return z;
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
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_fieldAccessorTable.ensureFieldAccessorsInitialized(SetupResult.class, Builder.class);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements SetupResultOrBuilder {
            private int bitField0_;
            private int lockTime_;
            private boolean result_;
            private int retryTimes_;
            private Object sign_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            public Builder clearLockTime() {
                this.bitField0_ &= -3;
                this.lockTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = false;
                onChanged();
                return this;
            }

            public Builder clearRetryTimes() {
                this.bitField0_ &= -5;
                this.retryTimes_ = 0;
                onChanged();
                return this;
            }

            public Builder clearSign() {
                this.bitField0_ &= -9;
                this.sign_ = SetupResult.getDefaultInstance().getSign();
                onChanged();
                return this;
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

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_fieldAccessorTable.ensureFieldAccessorsInitialized(SetupResult.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasResult()) {
                    return false;
                }
                return hasSign();
            }

            public Builder setLockTime(int value) {
                this.bitField0_ |= 2;
                this.lockTime_ = value;
                onChanged();
                return this;
            }

            public Builder setResult(boolean value) {
                this.bitField0_ |= 1;
                this.result_ = value;
                onChanged();
                return this;
            }

            public Builder setRetryTimes(int value) {
                this.bitField0_ |= 4;
                this.retryTimes_ = value;
                onChanged();
                return this;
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

            public Builder setSignBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.sign_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public SetupResult build() {
                SetupResult result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public SetupResult buildPartial() {
                SetupResult result = new SetupResult(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if ((fromBitField0_ & 1) == 1) {
                    toBitField0_ |= 1;
                }
                result.result_ = this.result_;
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                result.lockTime_ = this.lockTime_;
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                result.retryTimes_ = this.retryTimes_;
                if ((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 8;
                }
                result.sign_ = this.sign_;
                result.bitField0_ = toBitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_descriptor;
            }

            @Override
            public int getLockTime() {
                return this.lockTime_;
            }

            @Override
            public boolean getResult() {
                return this.result_;
            }

            @Override
            public int getRetryTimes() {
                return this.retryTimes_;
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
            public Builder clear() {
                super.clear();
                this.result_ = false;
                this.bitField0_ &= -2;
                this.lockTime_ = 0;
                this.retryTimes_ = 0;
                this.sign_ = "";
                this.bitField0_ &= -3;
                this.bitField0_ &= -5;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public SetupResult getDefaultInstanceForType() {
                return SetupResult.getDefaultInstance();
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SetupResult) {
                    return mergeFrom((SetupResult) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SetupResult other) {
                if (other == SetupResult.getDefaultInstance()) {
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
                    this.bitField0_ |= 8;
                    this.sign_ = other.sign_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetupResult parsedMessage = null;
                try {
                    SetupResult parsedMessage2 = SetupResult.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetupResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001bpb_youth_setup_result.proto\u0012\u001acom.heytap.yoli.network.pb\"Q\n\u000bSetupResult\u0012\u000e\n\u0006result\u0018\u0001 \u0002(\b\u0012\u0010\n\blockTime\u0018\u0002 \u0001(\u0005\u0012\u0012\n\nretryTimes\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004sign\u0018\u0004 \u0002(\t"}, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbYouthSetupResult.descriptor = root;
                PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_descriptor = PbYouthSetupResult.getDescriptor().getMessageTypes().get(0);
                PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbYouthSetupResult.internal_static_com_heytap_yoli_network_pb_SetupResult_descriptor, new String[]{"Result", "LockTime", "RetryTimes", "Sign"});
                return null;
            }
        });
    }
}
