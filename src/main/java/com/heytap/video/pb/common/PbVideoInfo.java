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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class PbVideoInfo {
    private static Descriptors.Descriptor internal_static_common_VideoPlayInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_VideoPlayInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private PbVideoInfo() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {"\n proto/common/pb_video_info.proto\u0012\u0006common\"\u00b5\u0002\n\rVideoPlayInfo\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007videoId\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003url\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007mainUrl\u0018\u0004 \u0001(\t\u0012\f\n\u0004size\u0018\u0005 \u0001(\u0005\u0012\u000f\n\u0007quality\u0018\u0006 \u0001(\u0005\u0012\u000e\n\u0006format\u0018\u0007 \u0001(\t\u0012\f\n\u0004type\u0018\b \u0001(\u0005\u0012\u0011\n\tcodecType\u0018\t \u0001(\t\u0012\r\n\u0005width\u0018\n \u0001(\u0005\u0012\u000e\n\u0006height\u0018\u000b \u0001(\u0005\u0012\u000e\n\u0006source\u0018\f \u0001(\t\u0012\u0015\n\rsourceAlbumId\u0018\r \u0001(\t\u0012\u0012\n\nsourceSite\u0018\u000e \u0001(\t\u0012\u0017\n\u000fsourceVideoType\u0018\u000f \u0001(\u0005\u0012\u0013\n\u000brelateStart\u0018\u0010 \u0001(\u0005\u0012\u0011\n\trelateEnd\u0018\u0011 \u0001(\u0005B\u001c\n\u001acom.heytap.video.pb.common"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbVideoInfo.descriptor = root;
                PbVideoInfo.internal_static_common_VideoPlayInfo_descriptor = (Descriptors.Descriptor) PbVideoInfo.getDescriptor().getMessageTypes().get(0);
                PbVideoInfo.internal_static_common_VideoPlayInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbVideoInfo.internal_static_common_VideoPlayInfo_descriptor, new String[]{"Id", "VideoId", "Url", "MainUrl", "Size", "Quality", "Format", "Type", "CodecType", "Width", "Height", "Source", "SourceAlbumId", "SourceSite", "SourceVideoType", "RelateStart", "RelateEnd"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static final class VideoPlayInfo extends GeneratedMessage implements VideoPlayInfoOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;
        public static final int VIDEOID_FIELD_NUMBER = 2;
        private Object videoId_;
        public static final int URL_FIELD_NUMBER = 3;
        private Object url_;
        public static final int MAINURL_FIELD_NUMBER = 4;
        private Object mainUrl_;
        public static final int SIZE_FIELD_NUMBER = 5;
        private int size_;
        public static final int QUALITY_FIELD_NUMBER = 6;
        private int quality_;
        public static final int FORMAT_FIELD_NUMBER = 7;
        private Object format_;
        public static final int TYPE_FIELD_NUMBER = 8;
        private int type_;
        public static final int CODECTYPE_FIELD_NUMBER = 9;
        private Object codecType_;
        public static final int WIDTH_FIELD_NUMBER = 10;
        private int width_;
        public static final int HEIGHT_FIELD_NUMBER = 11;
        private int height_;
        public static final int SOURCE_FIELD_NUMBER = 12;
        private Object source_;
        public static final int SOURCEALBUMID_FIELD_NUMBER = 13;
        private Object sourceAlbumId_;
        public static final int SOURCESITE_FIELD_NUMBER = 14;
        private Object sourceSite_;
        public static final int SOURCEVIDEOTYPE_FIELD_NUMBER = 15;
        private int sourceVideoType_;
        public static final int RELATESTART_FIELD_NUMBER = 16;
        private int relateStart_;
        public static final int RELATEEND_FIELD_NUMBER = 17;
        private int relateEnd_;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private static final long serialVersionUID = 0;

        private VideoPlayInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private VideoPlayInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VideoPlayInfo getDefaultInstance() {
            return defaultInstance;
        }

        public VideoPlayInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private VideoPlayInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 1;
                            this.id_ = input.readBytes();
                            continue;
                        case 18:
                            this.bitField0_ |= 2;
                            this.videoId_ = input.readBytes();
                            continue;
                        case 26:
                            this.bitField0_ |= 4;
                            this.url_ = input.readBytes();
                            continue;
                        case 34:
                            this.bitField0_ |= 8;
                            this.mainUrl_ = input.readBytes();
                            continue;
                        case 40:
                            this.bitField0_ |= 16;
                            this.size_ = input.readInt32();
                            continue;
                        case 48:
                            this.bitField0_ |= 32;
                            this.quality_ = input.readInt32();
                            continue;
                        case 58:
                            this.bitField0_ |= 64;
                            this.format_ = input.readBytes();
                            continue;
                        case 64:
                            this.bitField0_ |= 128;
                            this.type_ = input.readInt32();
                            continue;
                        case 74:
                            this.bitField0_ |= 256;
                            this.codecType_ = input.readBytes();
                            continue;
                        case 80:
                            this.bitField0_ |= 512;
                            this.width_ = input.readInt32();
                            continue;
                        case 88:
                            this.bitField0_ |= 1024;
                            this.height_ = input.readInt32();
                            continue;
                        case 98:
                            this.bitField0_ |= 2048;
                            this.source_ = input.readBytes();
                            continue;
                        case 106:
                            this.bitField0_ |= 4096;
                            this.sourceAlbumId_ = input.readBytes();
                            continue;
                        case 114:
                            this.bitField0_ |= 8192;
                            this.sourceSite_ = input.readBytes();
                            continue;
                        case 120:
                            this.bitField0_ |= 16384;
                            this.sourceVideoType_ = input.readInt32();
                            continue;
                        case 128:
                            this.bitField0_ |= 32768;
                            this.relateStart_ = input.readInt32();
                            continue;
                        case 136:
                            this.bitField0_ |= 65536;
                            this.relateEnd_ = input.readInt32();
                            continue;
                        default:
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                continue;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoInfo.internal_static_common_VideoPlayInfo_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoInfo.internal_static_common_VideoPlayInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoPlayInfo.class, Builder.class);
        }

        public Parser<VideoPlayInfo> getParserForType() {
            return PARSER;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.id_ = s;
            }
            return s;
        }

        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.id_ = b;
            return b;
        }

        public boolean hasVideoId() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getVideoId() {
            Object ref = this.videoId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.videoId_ = s;
            }
            return s;
        }

        public ByteString getVideoIdBytes() {
            Object ref = this.videoId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.videoId_ = b;
            return b;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.url_ = s;
            }
            return s;
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.url_ = b;
            return b;
        }

        public boolean hasMainUrl() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getMainUrl() {
            Object ref = this.mainUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.mainUrl_ = s;
            }
            return s;
        }

        public ByteString getMainUrlBytes() {
            Object ref = this.mainUrl_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.mainUrl_ = b;
            return b;
        }

        public boolean hasSize() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getSize() {
            return this.size_;
        }

        public boolean hasQuality() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getQuality() {
            return this.quality_;
        }

        public boolean hasFormat() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getFormat() {
            Object ref = this.format_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.format_ = s;
            }
            return s;
        }

        public ByteString getFormatBytes() {
            Object ref = this.format_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.format_ = b;
            return b;
        }

        public boolean hasType() {
            return (this.bitField0_ & 128) == 128;
        }

        public int getType() {
            return this.type_;
        }

        public boolean hasCodecType() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getCodecType() {
            Object ref = this.codecType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.codecType_ = s;
            }
            return s;
        }

        public ByteString getCodecTypeBytes() {
            Object ref = this.codecType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.codecType_ = b;
            return b;
        }

        public boolean hasWidth() {
            return (this.bitField0_ & 512) == 512;
        }

        public int getWidth() {
            return this.width_;
        }

        public boolean hasHeight() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public int getHeight() {
            return this.height_;
        }

        public boolean hasSource() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public String getSource() {
            Object ref = this.source_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.source_ = s;
            }
            return s;
        }

        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.source_ = b;
            return b;
        }

        public boolean hasSourceAlbumId() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public String getSourceAlbumId() {
            Object ref = this.sourceAlbumId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sourceAlbumId_ = s;
            }
            return s;
        }

        public ByteString getSourceAlbumIdBytes() {
            Object ref = this.sourceAlbumId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sourceAlbumId_ = b;
            return b;
        }

        public boolean hasSourceSite() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public String getSourceSite() {
            Object ref = this.sourceSite_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sourceSite_ = s;
            }
            return s;
        }

        public ByteString getSourceSiteBytes() {
            Object ref = this.sourceSite_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sourceSite_ = b;
            return b;
        }

        public boolean hasSourceVideoType() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public int getSourceVideoType() {
            return this.sourceVideoType_;
        }

        public boolean hasRelateStart() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public int getRelateStart() {
            return this.relateStart_;
        }

        public boolean hasRelateEnd() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public int getRelateEnd() {
            return this.relateEnd_;
        }

        private void initFields() {
            this.id_ = "";
            this.videoId_ = "";
            this.url_ = "";
            this.mainUrl_ = "";
            this.size_ = 0;
            this.quality_ = 0;
            this.format_ = "";
            this.type_ = 0;
            this.codecType_ = "";
            this.width_ = 0;
            this.height_ = 0;
            this.source_ = "";
            this.sourceAlbumId_ = "";
            this.sourceSite_ = "";
            this.sourceVideoType_ = 0;
            this.relateStart_ = 0;
            this.relateEnd_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getVideoIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getUrlBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getMainUrlBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.size_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(6, this.quality_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getFormatBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(8, this.type_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, getCodecTypeBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeInt32(10, this.width_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeInt32(11, this.height_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, getSourceBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, getSourceAlbumIdBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, getSourceSiteBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeInt32(15, this.sourceVideoType_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.writeInt32(16, this.relateStart_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeInt32(17, this.relateEnd_);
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
                size2 = 0 + CodedOutputStream.computeBytesSize(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getVideoIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBytesSize(3, getUrlBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeBytesSize(4, getMainUrlBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeInt32Size(5, this.size_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeInt32Size(6, this.quality_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeBytesSize(7, getFormatBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                size2 += CodedOutputStream.computeInt32Size(8, this.type_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size2 += CodedOutputStream.computeBytesSize(9, getCodecTypeBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                size2 += CodedOutputStream.computeInt32Size(10, this.width_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size2 += CodedOutputStream.computeInt32Size(11, this.height_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size2 += CodedOutputStream.computeBytesSize(12, getSourceBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size2 += CodedOutputStream.computeBytesSize(13, getSourceAlbumIdBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size2 += CodedOutputStream.computeBytesSize(14, getSourceSiteBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size2 += CodedOutputStream.computeInt32Size(15, this.sourceVideoType_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size2 += CodedOutputStream.computeInt32Size(16, this.relateStart_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size2 += CodedOutputStream.computeInt32Size(17, this.relateEnd_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static VideoPlayInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoPlayInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoPlayInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoPlayInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoPlayInfo parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoPlayInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static VideoPlayInfo parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VideoPlayInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static VideoPlayInfo parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoPlayInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(VideoPlayInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VideoPlayInfoOrBuilder {
            private int bitField0_;
            private Object id_ = "";
            private Object videoId_ = "";
            private Object url_ = "";
            private Object mainUrl_ = "";
            private int size_;
            private int quality_;
            private Object format_ = "";
            private int type_;
            private Object codecType_ = "";
            private int width_;
            private int height_;
            private Object source_ = "";
            private Object sourceAlbumId_ = "";
            private Object sourceSite_ = "";
            private int sourceVideoType_;
            private int relateStart_;
            private int relateEnd_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoInfo.internal_static_common_VideoPlayInfo_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoInfo.internal_static_common_VideoPlayInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoPlayInfo.class, Builder.class);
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

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.id_ = "";
                this.bitField0_ &= -2;
                this.videoId_ = "";
                this.bitField0_ &= -3;
                this.url_ = "";
                this.bitField0_ &= -5;
                this.mainUrl_ = "";
                this.bitField0_ &= -9;
                this.size_ = 0;
                this.bitField0_ &= -17;
                this.quality_ = 0;
                this.bitField0_ &= -33;
                this.format_ = "";
                this.bitField0_ &= -65;
                this.type_ = 0;
                this.bitField0_ &= -129;
                this.codecType_ = "";
                this.bitField0_ &= -257;
                this.width_ = 0;
                this.bitField0_ &= -513;
                this.height_ = 0;
                this.bitField0_ &= -1025;
                this.source_ = "";
                this.bitField0_ &= -2049;
                this.sourceAlbumId_ = "";
                this.bitField0_ &= -4097;
                this.sourceSite_ = "";
                this.bitField0_ &= -8193;
                this.sourceVideoType_ = 0;
                this.bitField0_ &= -16385;
                this.relateStart_ = 0;
                this.bitField0_ &= -32769;
                this.relateEnd_ = 0;
                this.bitField0_ &= -65537;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoInfo.internal_static_common_VideoPlayInfo_descriptor;
            }

            public VideoPlayInfo getDefaultInstanceForType() {
                return VideoPlayInfo.getDefaultInstance();
            }

            public VideoPlayInfo build() {
                VideoPlayInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public VideoPlayInfo buildPartial() {
                VideoPlayInfo result = new VideoPlayInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.videoId_ = this.videoId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.url_ = this.url_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.mainUrl_ = this.mainUrl_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.size_ = this.size_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.quality_ = this.quality_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.format_ = this.format_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.type_ = this.type_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.codecType_ = this.codecType_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.width_ = this.width_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }
                result.height_ = this.height_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }
                result.source_ = this.source_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }
                result.sourceAlbumId_ = this.sourceAlbumId_;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }
                result.sourceSite_ = this.sourceSite_;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }
                result.sourceVideoType_ = this.sourceVideoType_;
                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }
                result.relateStart_ = this.relateStart_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }
                result.relateEnd_ = this.relateEnd_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof VideoPlayInfo) {
                    return mergeFrom((VideoPlayInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(VideoPlayInfo other) {
                if (other == VideoPlayInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.bitField0_ |= 1;
                    this.id_ = other.id_;
                    onChanged();
                }
                if (other.hasVideoId()) {
                    this.bitField0_ |= 2;
                    this.videoId_ = other.videoId_;
                    onChanged();
                }
                if (other.hasUrl()) {
                    this.bitField0_ |= 4;
                    this.url_ = other.url_;
                    onChanged();
                }
                if (other.hasMainUrl()) {
                    this.bitField0_ |= 8;
                    this.mainUrl_ = other.mainUrl_;
                    onChanged();
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasQuality()) {
                    setQuality(other.getQuality());
                }
                if (other.hasFormat()) {
                    this.bitField0_ |= 64;
                    this.format_ = other.format_;
                    onChanged();
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasCodecType()) {
                    this.bitField0_ |= 256;
                    this.codecType_ = other.codecType_;
                    onChanged();
                }
                if (other.hasWidth()) {
                    setWidth(other.getWidth());
                }
                if (other.hasHeight()) {
                    setHeight(other.getHeight());
                }
                if (other.hasSource()) {
                    this.bitField0_ |= 2048;
                    this.source_ = other.source_;
                    onChanged();
                }
                if (other.hasSourceAlbumId()) {
                    this.bitField0_ |= 4096;
                    this.sourceAlbumId_ = other.sourceAlbumId_;
                    onChanged();
                }
                if (other.hasSourceSite()) {
                    this.bitField0_ |= 8192;
                    this.sourceSite_ = other.sourceSite_;
                    onChanged();
                }
                if (other.hasSourceVideoType()) {
                    setSourceVideoType(other.getSourceVideoType());
                }
                if (other.hasRelateStart()) {
                    setRelateStart(other.getRelateStart());
                }
                if (other.hasRelateEnd()) {
                    setRelateEnd(other.getRelateEnd());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoPlayInfo parsedMessage = null;
                try {
                    parsedMessage = VideoPlayInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VideoPlayInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Merge whatever was parsed, even when parsing failed part way
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getId() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.id_ = s;
                return s;
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.id_ = b;
                return b;
            }

            public Builder setId(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = VideoPlayInfo.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public boolean hasVideoId() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getVideoId() {
                Object ref = this.videoId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.videoId_ = s;
                return s;
            }

            public ByteString getVideoIdBytes() {
                Object ref = this.videoId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.videoId_ = b;
                return b;
            }

            public Builder setVideoId(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.videoId_ = value;
                onChanged();
                return this;
            }

            public Builder clearVideoId() {
                this.bitField0_ &= -3;
                this.videoId_ = VideoPlayInfo.getDefaultInstance().getVideoId();
                onChanged();
                return this;
            }

            public Builder setVideoIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.videoId_ = value;
                onChanged();
                return this;
            }

            public boolean hasUrl() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getUrl() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.url_ = s;
                return s;
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            }

            public Builder setUrl(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.url_ = value;
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                this.bitField0_ &= -5;
                this.url_ = VideoPlayInfo.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                this.url_ = value;
                onChanged();
                return this;
            }

            public boolean hasMainUrl() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getMainUrl() {
                Object ref = this.mainUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.mainUrl_ = s;
                return s;
            }

            public ByteString getMainUrlBytes() {
                Object ref = this.mainUrl_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mainUrl_ = b;
                return b;
            }

            public Builder setMainUrl(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 8;
                this.mainUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearMainUrl() {
                this.bitField0_ &= -9;
                this.mainUrl_ = VideoPlayInfo.getDefaultInstance().getMainUrl();
                onChanged();
                return this;
            }

            public Builder setMainUrlBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 8;
                this.mainUrl_ = value;
                onChanged();
                return this;
            }

            public boolean hasSize() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getSize() {
                return this.size_;
            }

            public Builder setSize(int value) {
                this.bitField0_ |= 16;
                this.size_ = value;
                onChanged();
                return this;
            }

            public Builder clearSize() {
                this.bitField0_ &= -17;
                this.size_ = 0;
                onChanged();
                return this;
            }

            public boolean hasQuality() {
                return (this.bitField0_ & 32) == 32;
            }

            public int getQuality() {
                return this.quality_;
            }

            public Builder setQuality(int value) {
                this.bitField0_ |= 32;
                this.quality_ = value;
                onChanged();
                return this;
            }

            public Builder clearQuality() {
                this.bitField0_ &= -33;
                this.quality_ = 0;
                onChanged();
                return this;
            }

            public boolean hasFormat() {
                return (this.bitField0_ & 64) == 64;
            }

            public String getFormat() {
                Object ref = this.format_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.format_ = s;
                return s;
            }

            public ByteString getFormatBytes() {
                Object ref = this.format_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.format_ = b;
                return b;
            }

            public Builder setFormat(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 64;
                this.format_ = value;
                onChanged();
                return this;
            }

            public Builder clearFormat() {
                this.bitField0_ &= -65;
                this.format_ = VideoPlayInfo.getDefaultInstance().getFormat();
                onChanged();
                return this;
            }

            public Builder setFormatBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 64;
                this.format_ = value;
                onChanged();
                return this;
            }

            public boolean hasType() {
                return (this.bitField0_ & 128) == 128;
            }

            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.bitField0_ |= 128;
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -129;
                this.type_ = 0;
                onChanged();
                return this;
            }

            public boolean hasCodecType() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getCodecType() {
                Object ref = this.codecType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.codecType_ = s;
                return s;
            }

            public ByteString getCodecTypeBytes() {
                Object ref = this.codecType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.codecType_ = b;
                return b;
            }

            public Builder setCodecType(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 256;
                this.codecType_ = value;
                onChanged();
                return this;
            }

            public Builder clearCodecType() {
                this.bitField0_ &= -257;
                this.codecType_ = VideoPlayInfo.getDefaultInstance().getCodecType();
                onChanged();
                return this;
            }

            public Builder setCodecTypeBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 256;
                this.codecType_ = value;
                onChanged();
                return this;
            }

            public boolean hasWidth() {
                return (this.bitField0_ & 512) == 512;
            }

            public int getWidth() {
                return this.width_;
            }

            public Builder setWidth(int value) {
                this.bitField0_ |= 512;
                this.width_ = value;
                onChanged();
                return this;
            }

            public Builder clearWidth() {
                this.bitField0_ &= -513;
                this.width_ = 0;
                onChanged();
                return this;
            }

            public boolean hasHeight() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public int getHeight() {
                return this.height_;
            }

            public Builder setHeight(int value) {
                this.bitField0_ |= 1024;
                this.height_ = value;
                onChanged();
                return this;
            }

            public Builder clearHeight() {
                this.bitField0_ &= -1025;
                this.height_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSource() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public String getSource() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.source_ = s;
                return s;
            }

            public ByteString getSourceBytes() {
                Object ref = this.source_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.source_ = b;
                return b;
            }

            public Builder setSource(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2048;
                this.source_ = value;
                onChanged();
                return this;
            }

            public Builder clearSource() {
                this.bitField0_ &= -2049;
                this.source_ = VideoPlayInfo.getDefaultInstance().getSource();
                onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2048;
                this.source_ = value;
                onChanged();
                return this;
            }

            public boolean hasSourceAlbumId() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public String getSourceAlbumId() {
                Object ref = this.sourceAlbumId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.sourceAlbumId_ = s;
                return s;
            }

            public ByteString getSourceAlbumIdBytes() {
                Object ref = this.sourceAlbumId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sourceAlbumId_ = b;
                return b;
            }

            public Builder setSourceAlbumId(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4096;
                this.sourceAlbumId_ = value;
                onChanged();
                return this;
            }

            public Builder clearSourceAlbumId() {
                this.bitField0_ &= -4097;
                this.sourceAlbumId_ = VideoPlayInfo.getDefaultInstance().getSourceAlbumId();
                onChanged();
                return this;
            }

            public Builder setSourceAlbumIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 4096;
                this.sourceAlbumId_ = value;
                onChanged();
                return this;
            }

            public boolean hasSourceSite() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public String getSourceSite() {
                Object ref = this.sourceSite_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.sourceSite_ = s;
                return s;
            }

            public ByteString getSourceSiteBytes() {
                Object ref = this.sourceSite_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sourceSite_ = b;
                return b;
            }

            public Builder setSourceSite(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 8192;
                this.sourceSite_ = value;
                onChanged();
                return this;
            }

            public Builder clearSourceSite() {
                this.bitField0_ &= -8193;
                this.sourceSite_ = VideoPlayInfo.getDefaultInstance().getSourceSite();
                onChanged();
                return this;
            }

            public Builder setSourceSiteBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 8192;
                this.sourceSite_ = value;
                onChanged();
                return this;
            }

            public boolean hasSourceVideoType() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public int getSourceVideoType() {
                return this.sourceVideoType_;
            }

            public Builder setSourceVideoType(int value) {
                this.bitField0_ |= 16384;
                this.sourceVideoType_ = value;
                onChanged();
                return this;
            }

            public Builder clearSourceVideoType() {
                this.bitField0_ &= -16385;
                this.sourceVideoType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasRelateStart() {
                return (this.bitField0_ & 32768) == 32768;
            }

            public int getRelateStart() {
                return this.relateStart_;
            }

            public Builder setRelateStart(int value) {
                this.bitField0_ |= 32768;
                this.relateStart_ = value;
                onChanged();
                return this;
            }

            public Builder clearRelateStart() {
                this.bitField0_ &= -32769;
                this.relateStart_ = 0;
                onChanged();
                return this;
            }

            public boolean hasRelateEnd() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public int getRelateEnd() {
                return this.relateEnd_;
            }

            public Builder setRelateEnd(int value) {
                this.bitField0_ |= 65536;
                this.relateEnd_ = value;
                onChanged();
                return this;
            }

            public Builder clearRelateEnd() {
                this.bitField0_ &= -65537;
                this.relateEnd_ = 0;
                onChanged();
                return this;
            }
        }

        public static Parser<VideoPlayInfo> PARSER = new AbstractParser<VideoPlayInfo>() {
            public VideoPlayInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoPlayInfo(input, extensionRegistry);
            }
        };
        private static final VideoPlayInfo defaultInstance = new VideoPlayInfo(true);

        static {
            defaultInstance.initFields();
        }
    }

    public interface VideoPlayInfoOrBuilder extends MessageOrBuilder {
        String getCodecType();

        ByteString getCodecTypeBytes();

        String getFormat();

        ByteString getFormatBytes();

        int getHeight();

        String getId();

        ByteString getIdBytes();

        String getMainUrl();

        ByteString getMainUrlBytes();

        int getQuality();

        int getRelateEnd();

        int getRelateStart();

        int getSize();

        String getSource();

        String getSourceAlbumId();

        ByteString getSourceAlbumIdBytes();

        ByteString getSourceBytes();

        String getSourceSite();

        ByteString getSourceSiteBytes();

        int getSourceVideoType();

        int getType();

        String getUrl();

        ByteString getUrlBytes();

        String getVideoId();

        ByteString getVideoIdBytes();

        int getWidth();

        boolean hasCodecType();

        boolean hasFormat();

        boolean hasHeight();

        boolean hasId();

        boolean hasMainUrl();

        boolean hasQuality();

        boolean hasRelateEnd();

        boolean hasRelateStart();

        boolean hasSize();

        boolean hasSource();

        boolean hasSourceAlbumId();

        boolean hasSourceSite();

        boolean hasSourceVideoType();

        boolean hasType();

        boolean hasUrl();

        boolean hasVideoId();

        boolean hasWidth();
    }
}
