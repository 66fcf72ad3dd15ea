package com.heytap.yoli.network.pb;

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

public final class PbVideoQuality {
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_network_pb_VideoQuality_descriptor = null;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_network_pb_VideoQuality_fieldAccessorTable = null;
    private static Descriptors.FileDescriptor descriptor = null;

    private PbVideoQuality() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return PbVideoQuality.descriptor;
    }

    static {
        String string = "\n\u0016pb_video_quality.proto\u0012\u001acom.heytap.yoli.network.pb\"P\n\fVideoQuality\u0012\u000b\n\u0003url\u0018\u0001 \u0002(\t\u0012\u0012\n\ntotalBytes\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007quality\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006format\u0018\u0004 \u0001(\t";
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbVideoQuality.descriptor = fileDescriptor;
                PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_descriptor = PbVideoQuality.getDescriptor().getMessageTypes().get(0);
                PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_descriptor, new String[]{"Url", "TotalBytes", "Quality", "Format"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{string}, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
    }

    public static final class VideoQuality extends GeneratedMessage implements VideoQualityOrBuilder {
        public static final int FORMAT_FIELD_NUMBER = 4;
        public static final int QUALITY_FIELD_NUMBER = 3;
        public static final int TOTALBYTES_FIELD_NUMBER = 2;
        public static final int URL_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final VideoQuality defaultInstance = new VideoQuality(true);
        private int bitField0_;
        private Object format_;
        private int quality_;
        private int totalBytes_;
        private final UnknownFieldSet unknownFields;
        private Object url_;

        static {
            defaultInstance.initFields();
        }

        private VideoQuality(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private VideoQuality(boolean z) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VideoQuality getDefaultInstance() {
            return defaultInstance;
        }

        public VideoQuality getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private VideoQuality(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        this.bitField0_ |= 1;
                        this.url_ = codedInputStream.readBytes();
                    } else if (readTag == 16) {
                        this.bitField0_ |= 2;
                        this.totalBytes_ = codedInputStream.readInt32();
                    } else if (readTag == 24) {
                        this.bitField0_ |= 4;
                        this.quality_ = codedInputStream.readInt32();
                    } else if (readTag == 34) {
                        this.bitField0_ |= 8;
                        this.format_ = codedInputStream.readBytes();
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

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoQuality.class, Builder.class);
        }

        public static Parser<VideoQuality> PARSER = new AbstractParser<VideoQuality>() {
            public VideoQuality parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new VideoQuality(codedInputStream, extensionRegistryLite);
            }
        };

        public Parser<VideoQuality> getParserForType() {
            return PARSER;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getUrl() {
            Object obj = this.url_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.url_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getUrlBytes() {
            Object obj = this.url_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.url_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public boolean hasTotalBytes() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getTotalBytes() {
            return this.totalBytes_;
        }

        public boolean hasQuality() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getQuality() {
            return this.quality_;
        }

        public boolean hasFormat() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getFormat() {
            Object obj = this.format_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.format_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getFormatBytes() {
            Object obj = this.format_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.format_ = copyFromUtf8;
            return copyFromUtf8;
        }

        private void initFields() {
            this.url_ = "";
            this.totalBytes_ = 0;
            this.quality_ = 0;
            this.format_ = "";
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            boolean initialized = false;
            if (memoized != -1) {
                if (memoized == 1) {
                    initialized = true;
                }
                return initialized;
            } else if (!hasUrl()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getUrlBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeInt32(2, this.totalBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeInt32(3, this.quality_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, getFormatBytes());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getUrlBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.totalBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.quality_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getFormatBytes());
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static VideoQuality parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static VideoQuality parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static VideoQuality parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static VideoQuality parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static VideoQuality parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static VideoQuality parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static VideoQuality parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static VideoQuality parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static VideoQuality parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static VideoQuality parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(VideoQuality videoQuality) {
            return newBuilder().mergeFrom(videoQuality);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VideoQualityOrBuilder {
            private int bitField0_;
            private Object format_;
            private int quality_;
            private int totalBytes_;
            private Object url_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoQuality.class, Builder.class);
            }

            private Builder() {
                this.url_ = "";
                this.format_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.url_ = "";
                this.format_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessage.alwaysUseFieldBuilders;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.url_ = "";
                this.bitField0_ &= -2;
                this.totalBytes_ = 0;
                this.bitField0_ &= -3;
                this.quality_ = 0;
                this.bitField0_ &= -5;
                this.format_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoQuality.internal_static_com_heytap_yoli_network_pb_VideoQuality_descriptor;
            }

            public VideoQuality getDefaultInstanceForType() {
                return VideoQuality.getDefaultInstance();
            }

            public VideoQuality build() {
                VideoQuality buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public VideoQuality buildPartial() {
                VideoQuality videoQuality = new VideoQuality(this);
                int fromBits = this.bitField0_;
                int toBits = (fromBits & 1) != 1 ? 0 : 1;
                videoQuality.url_ = this.url_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                videoQuality.totalBytes_ = this.totalBytes_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                videoQuality.quality_ = this.quality_;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                videoQuality.format_ = this.format_;
                videoQuality.bitField0_ = toBits;
                onBuilt();
                return videoQuality;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof VideoQuality) {
                    return mergeFrom((VideoQuality) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(VideoQuality videoQuality) {
                if (videoQuality == VideoQuality.getDefaultInstance()) {
                    return this;
                }
                if (videoQuality.hasUrl()) {
                    this.bitField0_ |= 1;
                    this.url_ = videoQuality.url_;
                    onChanged();
                }
                if (videoQuality.hasTotalBytes()) {
                    setTotalBytes(videoQuality.getTotalBytes());
                }
                if (videoQuality.hasQuality()) {
                    setQuality(videoQuality.getQuality());
                }
                if (videoQuality.hasFormat()) {
                    this.bitField0_ |= 8;
                    this.format_ = videoQuality.format_;
                    onChanged();
                }
                mergeUnknownFields(videoQuality.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (hasUrl()) {
                    return true;
                }
                return false;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                VideoQuality parsedMessage = null;
                try {
                    parsedMessage = VideoQuality.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (VideoQuality) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasUrl() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getUrl() {
                Object obj = this.url_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.url_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getUrlBytes() {
                Object obj = this.url_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.url_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setUrl(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.url_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearUrl() {
                this.bitField0_ &= -2;
                this.url_ = VideoQuality.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.url_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasTotalBytes() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getTotalBytes() {
                return this.totalBytes_;
            }

            public Builder setTotalBytes(int i) {
                this.bitField0_ |= 2;
                this.totalBytes_ = i;
                onChanged();
                return this;
            }

            public Builder clearTotalBytes() {
                this.bitField0_ &= -3;
                this.totalBytes_ = 0;
                onChanged();
                return this;
            }

            public boolean hasQuality() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getQuality() {
                return this.quality_;
            }

            public Builder setQuality(int i) {
                this.bitField0_ |= 4;
                this.quality_ = i;
                onChanged();
                return this;
            }

            public Builder clearQuality() {
                this.bitField0_ &= -5;
                this.quality_ = 0;
                onChanged();
                return this;
            }

            public boolean hasFormat() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getFormat() {
                Object obj = this.format_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.format_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getFormatBytes() {
                Object obj = this.format_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.format_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setFormat(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.format_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFormat() {
                this.bitField0_ &= -9;
                this.format_ = VideoQuality.getDefaultInstance().getFormat();
                onChanged();
                return this;
            }

            public Builder setFormatBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.format_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    public interface VideoQualityOrBuilder extends MessageOrBuilder {
        String getFormat();

        ByteString getFormatBytes();

        int getQuality();

        int getTotalBytes();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasFormat();

        boolean hasQuality();

        boolean hasTotalBytes();

        boolean hasUrl();
    }
}
