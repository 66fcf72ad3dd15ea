package com.heytap.yoli.common.network.pb;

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

public final class PbIflowResponse {
    private static Descriptors.Descriptor descriptor6;
    private static Descriptors.FileDescriptor fileDescriptor;
    private static GeneratedMessage.FieldAccessorTable fieldAccessorTable;

    public static final class Response extends GeneratedMessage implements ResponseOrBuilder {
        public static final int ERRMSG_FIELD_NUMBER = 3;
        public static final int FEEDSSESSION_FIELD_NUMBER = 5;
        public static Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override // com.google.protobuf.Parser
            public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };
        private static final Response defaultInstance = new Response(true);
        public static final int RESULT_FIELD_NUMBER = 4;
        public static final int RET_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private Object errmsg_;
        private Object feedssession_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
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
            return Response.defaultInstance;
        }

        private void initFields() {
            this.ret_ = 0;
            this.version_ = 0;
            this.errmsg_ = "";
            this.result_ = ByteString.EMPTY;
            this.feedssession_ = "";
        }

        public static Response parseFrom(InputStream inputStream) throws IOException {
            return Response.PARSER.parseFrom(inputStream);
        }

        public static Response parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return Response.PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(bytes);
        }

        public static Response parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Response parseFrom(CodedInputStream codedInputStream) throws IOException {
            return Response.PARSER.parseFrom(codedInputStream);
        }

        public static Response parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return Response.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return Response.defaultInstance;
        }

        @Override
        public Parser<Response> getParserForType() {
            return Response.PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbIflowResponse.getDescriptor6();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbIflowResponse.getFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
        }

        private Response(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.bitField0_ |= 1;
                        this.ret_ = codedInputStream.readInt32();
                    } else if (readTag == 16) {
                        this.bitField0_ |= 2;
                        this.version_ = codedInputStream.readInt32();
                    } else if (readTag == 26) {
                        this.bitField0_ |= 4;
                        this.errmsg_ = codedInputStream.readBytes();
                    } else if (readTag == 34) {
                        this.bitField0_ |= 8;
                        this.result_ = codedInputStream.readBytes();
                    } else if (readTag == 42) {
                        this.bitField0_ |= 16;
                        this.feedssession_ = codedInputStream.readBytes();
                    } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Response response) {
            return newBuilder().mergeFrom(response);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static Response parseDelimitedFrom(InputStream inputStream) throws IOException {
            return Response.PARSER.parseDelimitedFrom(inputStream);
        }

        public static Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return Response.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(byteString);
        }

        public static Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return Response.PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public String getErrmsg() {
            Object obj = this.errmsg_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.errmsg_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public ByteString getErrmsgBytes() {
            Object obj = this.errmsg_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.errmsg_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public String getFeedssession() {
            Object obj = this.feedssession_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.feedssession_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public ByteString getFeedssessionBytes() {
            Object obj = this.feedssession_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.feedssession_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public ByteString getResult() {
            return this.result_;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public int getRet() {
            return this.ret_;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public int getVersion() {
            return this.version_;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public boolean hasErrmsg() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public boolean hasFeedssession() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public boolean hasResult() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public boolean hasRet() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
        public boolean hasVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {
            private int bitField0_;
            private Object errmsg_ = "";
            private Object feedssession_ = "";
            private ByteString result_ = ByteString.EMPTY;
            private int ret_;
            private int version_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbIflowResponse.getDescriptor6();
            }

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

            @Override // com.google.protobuf.GeneratedMessage.Builder
            public Builder clear() {
                super.clear();
                this.ret_ = 0;
                int i = this.bitField0_ & (-2);
                this.version_ = 0;
                this.errmsg_ = "";
                int i2 = i & (-3) & (-5);
                this.result_ = ByteString.EMPTY;
                this.feedssession_ = "";
                this.bitField0_ = i2 & (-9) & (-17);
                return this;
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder, com.google.protobuf.AbstractMessage.Builder
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override // com.google.protobuf.Message.Builder
            public Descriptors.Descriptor getDescriptorForType() {
                return PbIflowResponse.getDescriptor6();
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                Response response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(response);
                }
                return response;
            }

            @Override
            public Response buildPartial() {
                Response response = new Response(this);
                int i = this.bitField0_;
                int i2 = 1;
                if ((i & 1) != 1) {
                    i2 = 0;
                }
                response.ret_ = this.ret_;
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                response.version_ = this.version_;
                if ((i & 4) == 4) {
                    i2 |= 4;
                }
                response.errmsg_ = this.errmsg_;
                if ((i & 8) == 8) {
                    i2 |= 8;
                }
                response.result_ = this.result_;
                if ((i & 16) == 16) {
                    i2 |= 16;
                }
                response.feedssession_ = this.feedssession_;
                response.bitField0_ = i2;
                onBuilt();
                return response;
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbIflowResponse.getFieldAccessorTable().ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            @Override // com.google.protobuf.Message.Builder
            public Builder mergeFrom(Message message) {
                if (message instanceof Response) {
                    return mergeFrom((Response) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override // com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.MessageLite.Builder
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Response response = null;
                try {
                    response = Response.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    response = (Response) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (response != null) {
                        mergeFrom(response);
                    }
                }
                return this;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            public Builder mergeFrom(Response response) {
                if (response != Response.getDefaultInstance()) {
                    if (response.hasRet()) {
                        setRet(response.getRet());
                    }
                    if (response.hasVersion()) {
                        setVersion(response.getVersion());
                    }
                    if (response.hasErrmsg()) {
                        this.bitField0_ |= 4;
                        this.errmsg_ = response.errmsg_;
                        onChanged();
                    }
                    if (response.hasResult()) {
                        setResult(response.getResult());
                    }
                    if (response.hasFeedssession()) {
                        this.bitField0_ |= 16;
                        this.feedssession_ = response.feedssession_;
                        onChanged();
                    }
                    mergeUnknownFields(response.getUnknownFields());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (hasRet() && hasVersion()) {
                    return true;
                }
                return false;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public int getRet() {
                return this.ret_;
            }

            public Builder setRet(int i) {
                this.bitField0_ |= 1;
                this.ret_ = i;
                onChanged();
                return this;
            }

            public Builder clearRet() {
                this.bitField0_ &= -2;
                this.ret_ = 0;
                onChanged();
                return this;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public boolean hasRet() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public int getVersion() {
                return this.version_;
            }

            public Builder setVersion(int i) {
                this.bitField0_ |= 2;
                this.version_ = i;
                onChanged();
                return this;
            }

            public Builder clearVersion() {
                this.bitField0_ &= -3;
                this.version_ = 0;
                onChanged();
                return this;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public boolean hasVersion() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public String getErrmsg() {
                Object obj = this.errmsg_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.errmsg_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public ByteString getErrmsgBytes() {
                Object obj = this.errmsg_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.errmsg_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public Builder setErrmsg(String str) {
                if (str != null) {
                    this.bitField0_ |= 4;
                    this.errmsg_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearErrmsg() {
                this.bitField0_ &= -5;
                this.errmsg_ = Response.getDefaultInstance().getErrmsg();
                onChanged();
                return this;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public boolean hasErrmsg() {
                return (this.bitField0_ & 4) == 4;
            }

            public Builder setErrmsgBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 4;
                    this.errmsg_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public ByteString getResult() {
                return this.result_;
            }

            public Builder setResult(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.result_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearResult() {
                this.bitField0_ &= -9;
                this.result_ = Response.getDefaultInstance().getResult();
                onChanged();
                return this;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public boolean hasResult() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public String getFeedssession() {
                Object obj = this.feedssession_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.feedssession_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public ByteString getFeedssessionBytes() {
                Object obj = this.feedssession_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.feedssession_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public Builder setFeedssession(String str) {
                if (str != null) {
                    this.bitField0_ |= 16;
                    this.feedssession_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFeedssession() {
                this.bitField0_ &= -17;
                this.feedssession_ = Response.getDefaultInstance().getFeedssession();
                onChanged();
                return this;
            }

            @Override // com.heytap.yoli.common.network.pb.PbIflowResponse.ResponseOrBuilder
            public boolean hasFeedssession() {
                return (this.bitField0_ & 16) == 16;
            }

            public Builder setFeedssessionBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 16;
                    this.feedssession_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized != -1) {
                if (memoized == 1) {
                    return true;
                }
                return false;
            } else if (!hasRet()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasVersion()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.ret_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getErrmsgBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.result_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getFeedssessionBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeInt32(1, this.ret_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeInt32(2, this.version_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBytes(3, getErrmsgBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, this.result_);
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.writeBytes(5, getFeedssessionBytes());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
    }

    private PbIflowResponse() {
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        String getErrmsg();

        ByteString getErrmsgBytes();

        String getFeedssession();

        ByteString getFeedssessionBytes();

        ByteString getResult();

        int getRet();

        int getVersion();

        boolean hasErrmsg();

        boolean hasFeedssession();

        boolean hasResult();

        boolean hasRet();

        boolean hasVersion();
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    static {
        String[] descriptorData = {"\n\u0017pb_iflow_response.proto\u0012!com.heytap.yoli.common.network.pb\"^\n\bResponse\u0012\u000b\n\u0003ret\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007version\u0018\u0002 \u0002(\u0005\u0012\u000e\n\u0006errmsg\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006result\u0018\u0004 \u0001(\f\u0012\u0014\n\ffeedssession\u0018\u0005 \u0001(\t"};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override // com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor2) {
                PbIflowResponse.setFileDescriptor(fileDescriptor2);
                PbIflowResponse.setDescriptor6(PbIflowResponse.getFileDescriptor().getMessageTypes().get(0));
                PbIflowResponse.setFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(PbIflowResponse.getDescriptor6(), new String[]{"Ret", "Version", "Errmsg", "Result", "Feedssession"}));
                return null;
            }
        });
    }

    public static Descriptors.Descriptor getDescriptor6() {
        return descriptor6;
    }

    public static GeneratedMessage.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.Descriptor setDescriptor6(Descriptors.Descriptor descriptor62) {
        descriptor6 = descriptor62;
        return descriptor62;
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
}
