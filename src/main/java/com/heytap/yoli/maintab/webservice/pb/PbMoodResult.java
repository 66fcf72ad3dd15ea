package com.heytap.yoli.maintab.webservice.pb;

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

public final class PbMoodResult {
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0014pb_mood_result.proto\u0012%com.heytap.yoli.maintab.webservice.pb\"\u001c\n\nMoodResult\u0012\u000e\n\u0006result\u0018\u0001 \u0002(\b"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbMoodResult.descriptor = fileDescriptor;
                PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_descriptor = PbMoodResult.getDescriptor().getMessageTypes().get(0);
                PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_descriptor, new String[]{"Result"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private PbMoodResult() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface MoodResultOrBuilder extends MessageOrBuilder {
        boolean getResult();

        boolean hasResult();
    }

    public static final class MoodResult extends GeneratedMessage implements MoodResultOrBuilder {
        public static final int RESULT_FIELD_NUMBER = 1;
        public static Parser<MoodResult> PARSER = new AbstractParser<MoodResult>() {
            public MoodResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MoodResult(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final MoodResult defaultInstance = new MoodResult(true);

        static {
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private boolean result_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private MoodResult(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private MoodResult(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private MoodResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields1 = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields1, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                        case 8:
                            this.bitField0_ = 1 | this.bitField0_;
                            this.result_ = input.readBool();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields1.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_descriptor;
        }

        public static MoodResult getDefaultInstance() {
            return defaultInstance;
        }

        public static MoodResult parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MoodResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static MoodResult parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static MoodResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static MoodResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MoodResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MoodResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MoodResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MoodResult parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MoodResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(MoodResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        private void initFields() {
            this.result_ = false;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_fieldAccessorTable.ensureFieldAccessorsInitialized(MoodResult.class, Builder.class);
        }

        public boolean hasResult() {
            if ((this.bitField0_ & 1) == 1) {
                return true;
            }
            return false;
        }

        public boolean getResult() {
            return this.result_;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b != -1) {
                if (b == 1) {
                    return true;
                }
                return false;
            } else if (!hasResult()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.result_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBoolSize(1, this.result_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public MoodResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<MoodResult> getParserForType() {
            return PARSER;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MoodResultOrBuilder {
            private int bitField0_;
            private boolean result_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_descriptor;
            }

            private void maybeForceBuilderInitialization() {
            }

            public Builder clear() {
                super.clear();
                this.result_ = false;
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_descriptor;
            }

            public MoodResult getDefaultInstanceForType() {
                return MoodResult.getDefaultInstance();
            }

            public MoodResult build() {
                MoodResult result2 = buildPartial();
                if (result2.isInitialized()) {
                    return result2;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result2);
            }

            public MoodResult buildPartial() {
                MoodResult result2 = new MoodResult(this);
                int i = 1;
                if ((this.bitField0_ & 1) != 1) {
                    i = 0;
                }
                result2.result_ = this.result_;
                result2.bitField0_ = i;
                onBuilt();
                return result2;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MoodResult) {
                    return mergeFrom((MoodResult) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(MoodResult other) {
                if (other == MoodResult.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (hasResult()) {
                    return true;
                }
                return false;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MoodResult moodResult = null;
                try {
                    moodResult = MoodResult.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    moodResult = (MoodResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (moodResult != null) {
                        mergeFrom(moodResult);
                    }
                }
                return this;
            }

            public boolean hasResult() {
                if ((this.bitField0_ & 1) == 1) {
                    return true;
                }
                return false;
            }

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

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbMoodResult.internal_static_com_heytap_yoli_maintab_webservice_pb_MoodResult_fieldAccessorTable.ensureFieldAccessorsInitialized(MoodResult.class, Builder.class);
            }
        }
    }
}
