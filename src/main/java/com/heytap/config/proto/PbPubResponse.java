package com.heytap.config.proto;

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

public final class PbPubResponse {
    private static Descriptors.Descriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    // Builds the file descriptor from the serialized proto definition.
    static {
        String descriptorHex = "\n\u0015pb_pub_response.proto\u0012\u0017com.heytap.config.proto\"\u0088\u0001\n\bResponse\u0012\u000b\n\u0003ret\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007version\u0018\u0002 \u0002(\u0005\u0012\u000e\n\u0006errmsg\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006result\u0018\u0004 \u0001(\f\u0012\u0014\n\ffeedssession\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006reqGap\u0018\u0006 \u0001(\u0005\u0012\u0018\n\u0010terminatedReason\u0018\u0007 \u0001(\t";
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                descriptor = getFileDescriptor().getMessageTypes().get(0);
                fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        getDescriptor2(),
                        new String[]{"Ret", "Version", "Errmsg", "Result", "Feedssession", "ReqGap", "TerminatedReason"});
                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{descriptorHex}, new Descriptors.FileDescriptor[]{}, assigner);
    }

    private PbPubResponse() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.Descriptor getDescriptor2() {
        return descriptor;
    }

    public static Descriptors.Descriptor setDescriptor(Descriptors.Descriptor descriptor2) {
        descriptor = descriptor2;
        return descriptor2;
    }

    public static GeneratedMessage.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setFieldAccessorTable(GeneratedMessage.FieldAccessorTable fieldAccessorTable2) {
        fieldAccessorTable = fieldAccessorTable2;
        return fieldAccessorTable2;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor2) {
        fileDescriptor = fileDescriptor2;
        return fileDescriptor2;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        String getErrmsg();

        ByteString getErrmsgBytes();

        String getFeedssession();

        ByteString getFeedssessionBytes();

        int getReqGap();

        ByteString getResult();

        int getRet();

        String getTerminatedReason();

        ByteString getTerminatedReasonBytes();

        int getVersion();

        boolean hasErrmsg();

        boolean hasFeedssession();

        boolean hasReqGap();

        boolean hasResult();

        boolean hasRet();

        boolean hasTerminatedReason();

        boolean hasVersion();
    }

    public static final class Response extends GeneratedMessage implements ResponseOrBuilder {
        public static final int ERRMSG_FIELD_NUMBER = 3;
        public static final int FEEDSSESSION_FIELD_NUMBER = 5;
        public static final int REQGAP_FIELD_NUMBER = 6;
        public static final int RESULT_FIELD_NUMBER = 4;
        public static final int RET_FIELD_NUMBER = 1;
        public static final int TERMINATEDREASON_FIELD_NUMBER = 7;
        public static final int VERSION_FIELD_NUMBER = 2;
        public static Parser<Response> PARSER = new AbstractParser<Response>() {
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };
        private static final Response defaultInstance = new Response(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private Object errmsg_;
        private Object feedssession_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object terminatedReason_;
        private int reqGap_;
        private ByteString result_;
        private int ret_;
        private final UnknownFieldSet unknownFields;
        private int version_;

        static {
            defaultInstance.initFields();
        }

        private Response(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private Response(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Response getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbPubResponse.getDescriptor2();
        }

        private void initFields() {
            this.ret_ = 0;
            this.version_ = 0;
            this.errmsg_ = "";
            this.result_ = ByteString.EMPTY;
            this.feedssession_ = "";
            this.reqGap_ = 0;
            this.terminatedReason_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Response prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public Response getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getErrmsg() {
            Object ref = this.errmsg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.errmsg_ = s;
            }
            return s;
        }

        public ByteString getErrmsgBytes() {
            Object ref = this.errmsg_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.errmsg_ = b;
            return b;
        }

        public String getFeedssession() {
            Object ref = this.feedssession_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.feedssession_ = s;
            }
            return s;
        }

        public ByteString getFeedssessionBytes() {
            Object ref = this.feedssession_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.feedssession_ = b;
            return b;
        }

        public Parser<Response> getParserForType() {
            return PARSER;
        }

        public int getReqGap() {
            return this.reqGap_;
        }

        public ByteString getResult() {
            return this.result_;
        }

        public int getRet() {
            return this.ret_;
        }

        public int getSerializedSize() {
            int dataSize;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.ret_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBytesSize(3, getErrmsgBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeBytesSize(4, this.result_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeBytesSize(5, getFeedssessionBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeInt32Size(6, this.reqGap_);
            }
            if ((this.bitField0_ & 64) == 64) {
                dataSize = size2 + CodedOutputStream.computeBytesSize(7, getTerminatedReasonBytes());
            } else {
                dataSize = size2;
            }
            int size3 = dataSize + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public String getTerminatedReason() {
            Object ref = this.terminatedReason_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.terminatedReason_ = s;
            }
            return s;
        }

        public ByteString getTerminatedReasonBytes() {
            Object ref = this.terminatedReason_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.terminatedReason_ = b;
            return b;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int getVersion() {
            return this.version_;
        }

        public boolean hasErrmsg() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasFeedssession() {
            return (this.bitField0_ & 16) == 16;
        }

        public boolean hasReqGap() {
            return (this.bitField0_ & 32) == 32;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean hasRet() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasTerminatedReason() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbPubResponse.getFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                if (!hasRet()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (!hasVersion()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.ret_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getErrmsgBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.result_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getFeedssessionBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(6, this.reqGap_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getTerminatedReasonBytes());
            }
            getUnknownFields().writeTo(output);
        }

        // Reads fields tag by tag until the end of input or an unparseable unknown field.
        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.ret_ = input.readInt32();
                            } else if (tag != 16) {
                                if (tag == 26) {
                                    this.bitField0_ |= 4;
                                    this.errmsg_ = input.readBytes();
                                } else if (tag != 34) {
                                    if (tag != 42) {
                                        if (tag == 48) {
                                            this.bitField0_ |= 32;
                                            this.reqGap_ = input.readInt32();
                                        } else if (tag != 58) {
                                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                                done = true;
                                            }
                                        } else {
                                            this.bitField0_ |= 64;
                                            this.terminatedReason_ = input.readBytes();
                                        }
                                    } else {
                                        this.bitField0_ |= 16;
                                        this.feedssession_ = input.readBytes();
                                    }
                                } else {
                                    this.bitField0_ |= 8;
                                    this.result_ = input.readBytes();
                                }
                            } else {
                                this.bitField0_ |= 2;
                                this.version_ = input.readInt32();
                            }
                        } else {
                            done = true;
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

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;
            private Object errmsg_;
            private Object feedssession_;
            private int reqGap_;
            private ByteString result_;
            private int ret_;
            private Object terminatedReason_;
            private int version_;

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbPubResponse.getDescriptor2();
            }

            private Builder() {
                this.errmsg_ = "";
                this.result_ = ByteString.EMPTY;
                this.feedssession_ = "";
                this.terminatedReason_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.errmsg_ = "";
                this.result_ = ByteString.EMPTY;
                this.feedssession_ = "";
                this.terminatedReason_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder clear() {
                super.clear();
                this.ret_ = 0;
                this.bitField0_ &= -2;
                this.version_ = 0;
                this.bitField0_ &= -3;
                this.errmsg_ = "";
                this.bitField0_ &= -5;
                this.result_ = ByteString.EMPTY;
                this.bitField0_ &= -9;
                this.feedssession_ = "";
                this.bitField0_ &= -17;
                this.reqGap_ = 0;
                this.bitField0_ &= -33;
                this.terminatedReason_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public Builder clearErrmsg() {
                this.bitField0_ &= -5;
                this.errmsg_ = Response.getDefaultInstance().getErrmsg();
                onChanged();
                return this;
            }

            public Builder clearFeedssession() {
                this.bitField0_ &= -17;
                this.feedssession_ = Response.getDefaultInstance().getFeedssession();
                onChanged();
                return this;
            }

            public Builder clearReqGap() {
                this.bitField0_ &= -33;
                this.reqGap_ = 0;
                onChanged();
                return this;
            }

            public Builder clearResult() {
                this.bitField0_ &= -9;
                this.result_ = Response.getDefaultInstance().getResult();
                onChanged();
                return this;
            }

            public Builder clearRet() {
                this.bitField0_ &= -2;
                this.ret_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTerminatedReason() {
                this.bitField0_ &= -65;
                this.terminatedReason_ = Response.getDefaultInstance().getTerminatedReason();
                onChanged();
                return this;
            }

            public Builder clearVersion() {
                this.bitField0_ &= -3;
                this.version_ = 0;
                onChanged();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbPubResponse.getDescriptor2();
            }

            public String getErrmsg() {
                Object ref = this.errmsg_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.errmsg_ = s;
                return s;
            }

            public ByteString getErrmsgBytes() {
                Object ref = this.errmsg_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.errmsg_ = b;
                return b;
            }

            public String getFeedssession() {
                Object ref = this.feedssession_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.feedssession_ = s;
                return s;
            }

            public ByteString getFeedssessionBytes() {
                Object ref = this.feedssession_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.feedssession_ = b;
                return b;
            }

            public int getReqGap() {
                return this.reqGap_;
            }

            public ByteString getResult() {
                return this.result_;
            }

            public int getRet() {
                return this.ret_;
            }

            public String getTerminatedReason() {
                Object ref = this.terminatedReason_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.terminatedReason_ = s;
                return s;
            }

            public ByteString getTerminatedReasonBytes() {
                Object ref = this.terminatedReason_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.terminatedReason_ = b;
                return b;
            }

            public int getVersion() {
                return this.version_;
            }

            public boolean hasErrmsg() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean hasFeedssession() {
                return (this.bitField0_ & 16) == 16;
            }

            public boolean hasReqGap() {
                return (this.bitField0_ & 32) == 32;
            }

            public boolean hasResult() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean hasRet() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasTerminatedReason() {
                return (this.bitField0_ & 64) == 64;
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 2) == 2;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbPubResponse.getFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            public final boolean isInitialized() {
                if (!hasRet()) {
                    return false;
                }
                if (hasVersion()) {
                    return true;
                }
                return false;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessage.alwaysUseFieldBuilders;
            }

            public Builder mergeFrom(Response other) {
                if (other == Response.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRet()) {
                    setRet(other.getRet());
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (other.hasErrmsg()) {
                    this.bitField0_ |= 4;
                    this.errmsg_ = other.errmsg_;
                    onChanged();
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                if (other.hasFeedssession()) {
                    this.bitField0_ |= 16;
                    this.feedssession_ = other.feedssession_;
                    onChanged();
                }
                if (other.hasReqGap()) {
                    setReqGap(other.getReqGap());
                }
                if (other.hasTerminatedReason()) {
                    this.bitField0_ |= 64;
                    this.terminatedReason_ = other.terminatedReason_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Response parsedMessage = null;
                Response parsedMessage2;
                try {
                    try {
                        parsedMessage2 = Response.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Response) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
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

            public Builder setErrmsg(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.errmsg_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setErrmsgBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.errmsg_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFeedssession(String value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.feedssession_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFeedssessionBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.feedssession_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setReqGap(int value) {
                this.bitField0_ |= 32;
                this.reqGap_ = value;
                onChanged();
                return this;
            }

            public Builder setResult(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.result_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setRet(int value) {
                this.bitField0_ |= 1;
                this.ret_ = value;
                onChanged();
                return this;
            }

            public Builder setTerminatedReason(String value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.terminatedReason_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTerminatedReasonBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.terminatedReason_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setVersion(int value) {
                this.bitField0_ |= 2;
                this.version_ = value;
                onChanged();
                return this;
            }

            public Response build() {
                Response result2 = buildPartial();
                if (result2.isInitialized()) {
                    return result2;
                }
                throw newUninitializedMessageException((Message) result2);
            }

            public Response buildPartial() {
                Response result2 = new Response(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result2.ret_ = this.ret_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result2.version_ = this.version_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result2.errmsg_ = this.errmsg_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result2.result_ = this.result_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result2.feedssession_ = this.feedssession_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result2.reqGap_ = this.reqGap_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result2.terminatedReason_ = this.terminatedReason_;
                result2.bitField0_ = to_bitField0_;
                onBuilt();
                return result2;
            }
        }
    }
}
