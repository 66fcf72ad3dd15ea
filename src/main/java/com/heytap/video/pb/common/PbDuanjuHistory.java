package com.heytap.video.pb.common;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class PbDuanjuHistory {

    private static Descriptors.Descriptor internal_static_common_DuanjuHistoryVo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_DuanjuHistoryVo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private PbDuanjuHistory() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    static {
        String str = "\n$proto/common/pb_duanju_history.proto\u0012\u0006common\u001a\u001cproto/common/pb_duanju.proto\"J\n\u000fDuanjuHistoryVo\u0012\"\n\bduanjuVo\u0018\u0001 \u0001(\u000b2\u0010.common.DuanjuVo\u0012\u0013\n\u000bhistoryTime\u0018\u0002 \u0001(\u0003B\u001c\n\u001acom" + ".heytap.video.pb.common";
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbDuanjuHistory.descriptor = fileDescriptor;
                PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_descriptor = (Descriptors.Descriptor) PbDuanjuHistory.getDescriptor().getMessageTypes().get(0);
                PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_descriptor, new String[]{"DuanjuVo", "HistoryTime"});
                return null;
            }
        };
        Descriptors.FileDescriptor duanjuHistoryVo = PbDuanju.getDescriptor();
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{str}, new Descriptors.FileDescriptor[]{duanjuHistoryVo}, assigner);
    }

    public static final class DuanjuHistoryVo extends GeneratedMessage implements DuanjuHistoryVoOrBuilder {
        private static final long serialVersionUID = 0;
        public static final int DUANJUVO_FIELD_NUMBER = 1;
        public static final int HISTORYTIME_FIELD_NUMBER = 2;
        public static Parser<DuanjuHistoryVo> PARSER = new AbstractParser<DuanjuHistoryVo>() {
            public DuanjuHistoryVo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new DuanjuHistoryVo(codedInputStream, extensionRegistryLite);
            }
        };
        private static final DuanjuHistoryVo defaultInstance = new DuanjuHistoryVo(true);

        static {
            defaultInstance.initFields();
        }

        private int bitField0_;
        private PbDuanju.DuanjuVo duanjuVo_;
        private long historyTime_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;

        private DuanjuHistoryVo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // tag 10 is duanjuVo, tag 16 is historyTime, tag 0 ends the message
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                PbDuanju.DuanjuVo.Builder builder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    builder = this.duanjuVo_.toBuilder();
                                }
                                PbDuanju.DuanjuVo duanjuVo = (PbDuanju.DuanjuVo) codedInputStream.readMessage(PbDuanju.DuanjuVo.PARSER, extensionRegistryLite);
                                this.duanjuVo_ = duanjuVo;
                                if (builder != null) {
                                    builder.mergeFrom(duanjuVo);
                                    this.duanjuVo_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                                continue;
                            }
                            if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.historyTime_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        private DuanjuHistoryVo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private DuanjuHistoryVo(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DuanjuHistoryVo getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_descriptor;
        }

        private void initFields() {
            this.duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
            this.historyTime_ = 0;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(DuanjuHistoryVo duanjuHistoryVo) {
            return newBuilder().mergeFrom(duanjuHistoryVo);
        }

        public static DuanjuHistoryVo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (DuanjuHistoryVo) PARSER.parseDelimitedFrom(inputStream);
        }

        public static DuanjuHistoryVo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (DuanjuHistoryVo) PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static DuanjuHistoryVo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DuanjuHistoryVo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DuanjuHistoryVo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static DuanjuHistoryVo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static DuanjuHistoryVo parseFrom(InputStream inputStream) throws IOException {
            return (DuanjuHistoryVo) PARSER.parseFrom(inputStream);
        }

        public static DuanjuHistoryVo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (DuanjuHistoryVo) PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static DuanjuHistoryVo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static DuanjuHistoryVo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public DuanjuHistoryVo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public PbDuanju.DuanjuVo getDuanjuVo() {
            return this.duanjuVo_;
        }

        public PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
            return this.duanjuVo_;
        }

        public long getHistoryTime() {
            return this.historyTime_;
        }

        public Parser<DuanjuHistoryVo> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                i2 = 0 + CodedOutputStream.computeMessageSize(1, this.duanjuVo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                i2 += CodedOutputStream.computeInt64Size(2, this.historyTime_);
            }
            int serializedSize = i2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasDuanjuVo() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasHistoryTime() {
            return (this.bitField0_ & 2) == 2;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_fieldAccessorTable.ensureFieldAccessorsInitialized(DuanjuHistoryVo.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == -1) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            if (b != 1) {
                return false;
            }
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeMessage(1, this.duanjuVo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeInt64(2, this.historyTime_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DuanjuHistoryVoOrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> duanjuVoBuilder_;
            private PbDuanju.DuanjuVo duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
            private long historyTime_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_descriptor;
            }

            private SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> getDuanjuVoFieldBuilder() {
                if (this.duanjuVoBuilder_ == null) {
                    this.duanjuVoBuilder_ = new SingleFieldBuilder<>(this.duanjuVo_, getParentForChildren(), isClean());
                    this.duanjuVo_ = null;
                }
                return this.duanjuVoBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getDuanjuVoFieldBuilder();
                }
            }

            public Builder clearDuanjuVo() {
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                if (singleFieldBuilder == null) {
                    this.duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
                    onChanged();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clearHistoryTime() {
                this.bitField0_ &= -3;
                this.historyTime_ = 0;
                onChanged();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_descriptor;
            }

            public PbDuanju.DuanjuVo getDuanjuVo() {
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                return singleFieldBuilder == null ? this.duanjuVo_ : singleFieldBuilder.getMessage();
            }

            public PbDuanju.DuanjuVo.Builder getDuanjuVoBuilder() {
                this.bitField0_ = 1 | this.bitField0_;
                onChanged();
                return (PbDuanju.DuanjuVo.Builder) getDuanjuVoFieldBuilder().getBuilder();
            }

            public PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                return singleFieldBuilder != null ? singleFieldBuilder.getMessageOrBuilder() : this.duanjuVo_;
            }

            public long getHistoryTime() {
                return this.historyTime_;
            }

            public boolean hasDuanjuVo() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasHistoryTime() {
                return (this.bitField0_ & 2) == 2;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbDuanjuHistory.internal_static_common_DuanjuHistoryVo_fieldAccessorTable.ensureFieldAccessorsInitialized(DuanjuHistoryVo.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeDuanjuVo(PbDuanju.DuanjuVo duanjuVo) {
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                if (singleFieldBuilder == null) {
                    int i = this.bitField0_;
                    if ((i & 1) != 1 || this.duanjuVo_ == PbDuanju.DuanjuVo.getDefaultInstance()) {
                        this.duanjuVo_ = duanjuVo;
                    } else {
                        this.duanjuVo_ = PbDuanju.DuanjuVo.newBuilder(this.duanjuVo_).mergeFrom(duanjuVo).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilder.mergeFrom(duanjuVo);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setDuanjuVo(PbDuanju.DuanjuVo duanjuVo) {
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                if (singleFieldBuilder == null) {
                    Objects.requireNonNull(duanjuVo);
                    this.duanjuVo_ = duanjuVo;
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(duanjuVo);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setDuanjuVo(PbDuanju.DuanjuVo.Builder builder) {
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                if (singleFieldBuilder == null) {
                    this.duanjuVo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setHistoryTime(long j) {
                this.bitField0_ |= 2;
                this.historyTime_ = j;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public DuanjuHistoryVo build() {
                DuanjuHistoryVo buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            public DuanjuHistoryVo buildPartial() {
                DuanjuHistoryVo duanjuHistoryVo = new DuanjuHistoryVo((GeneratedMessage.Builder) this);
                int i = this.bitField0_;
                int i2 = (i & 1) != 1 ? 0 : 1;
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                if (singleFieldBuilder == null) {
                    duanjuHistoryVo.duanjuVo_ = this.duanjuVo_;
                } else {
                    duanjuHistoryVo.duanjuVo_ = singleFieldBuilder.build();
                }
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                duanjuHistoryVo.historyTime_ = this.historyTime_;
                duanjuHistoryVo.bitField0_ = i2;
                onBuilt();
                return duanjuHistoryVo;
            }

            public Builder clear() {
                super.clear();
                SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> singleFieldBuilder = this.duanjuVoBuilder_;
                if (singleFieldBuilder == null) {
                    this.duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
                } else {
                    singleFieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                this.historyTime_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            private static Builder create() {
                return new Builder();
            }

            public DuanjuHistoryVo getDefaultInstanceForType() {
                return DuanjuHistoryVo.getDefaultInstance();
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof DuanjuHistoryVo) {
                    return mergeFrom((DuanjuHistoryVo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(DuanjuHistoryVo duanjuHistoryVo) {
                if (duanjuHistoryVo == DuanjuHistoryVo.getDefaultInstance()) {
                    return this;
                }
                if (duanjuHistoryVo.hasDuanjuVo()) {
                    mergeDuanjuVo(duanjuHistoryVo.getDuanjuVo());
                }
                if (duanjuHistoryVo.hasHistoryTime()) {
                    setHistoryTime(duanjuHistoryVo.getHistoryTime());
                }
                mergeUnknownFields(duanjuHistoryVo.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                DuanjuHistoryVo duanjuHistoryVo = null;
                DuanjuHistoryVo parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = (DuanjuHistoryVo) DuanjuHistoryVo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        duanjuHistoryVo = (DuanjuHistoryVo) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (duanjuHistoryVo != null) {
                        mergeFrom(duanjuHistoryVo);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
    }

    public interface DuanjuHistoryVoOrBuilder extends MessageOrBuilder {
        PbDuanju.DuanjuVo getDuanjuVo();

        PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder();

        long getHistoryTime();

        boolean hasDuanjuVo();

        boolean hasHistoryTime();
    }
}
