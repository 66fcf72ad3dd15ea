package com.heytap.longvideo.pb.common;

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

public final class PbDrawerVideoDetail {
    private static Descriptors.Descriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    // Builds the file descriptor from the serialized proto definition.
    static {
        String[] descriptorData = {"\n)proto/common/pb_drawer_video_detail.proto\u0012\u0006common\"\u00ed\u0002\n\rVideoDetailVO\u0012\u0013\n\u000bcontentType\u0018\u0001 \u0001(\t\u0012\u0010\n\bheadTime\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006source\u0018\u0003 \u0001(\t\u0012\u0012\n\nsourceSite\u0018\u0004 \u0001(\t\u0012\u0015\n\rsourceAlbumId\u0018\u0005 \u0001(\t\u0012\u0015\n\rsourceVideoId\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003sid\u0018\u0007 \u0001(\t\u0012\u0017\n\u000fsourceVideoType\u0018\b \u0001(\u0005\u0012\u0010\n\btailTime\u0018\t \u0001(\u0005\u0012\u000b\n\u0003url\u0018\n \u0001(\t\u0012\u000b\n\u0003vid\u0018\u000b \u0001(\t\u0012\r\n\u0005title\u0018\f \u0001(\t\u0012\u000e\n\u0006supply\u0018\r \u0001(\t\u0012\u0011\n\tpayStatus\u0018\u000e \u0001(\u0005\u0012\u0011\n\twatchTime\u0018\u000f \u0001(\u0005\u0012\u0012\n\nrelateType\u0018\u0010 \u0001(\t\u0012\u0013\n\u000brelateStart\u0018\u0011 \u0001(\u0005\u0012\u0011\n\trelateEnd\u0018\u0012 \u0001(",
                "\u0005\u0012\u0010\n\bduration\u0018\u0013 \u0001(\u0005B \n\u001ecom.heytap.longvideo.pb.common"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbDrawerVideoDetail.setFileDescriptor(root);
                PbDrawerVideoDetail.setVideoDetailVODescriptor(PbDrawerVideoDetail.getFileDescriptor().getMessageTypes().get(0));
                PbDrawerVideoDetail.setFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(PbDrawerVideoDetail.getVideoDetailVODescriptor(), new String[]{"ContentType", "HeadTime", "Source", "SourceSite", "SourceAlbumId", "SourceVideoId", "Sid", "SourceVideoType", "TailTime", "Url", "Vid", "Title", "Supply", "PayStatus", "WatchTime", "RelateType", "RelateStart", "RelateEnd", "Duration"}));
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private PbDrawerVideoDetail() {
    }

    public static Descriptors.Descriptor getVideoDetailVODescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor setVideoDetailVODescriptor(Descriptors.Descriptor value) {
        descriptor = value;
        return value;
    }

    public static GeneratedMessage.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable setFieldAccessorTable(GeneratedMessage.FieldAccessorTable value) {
        fieldAccessorTable = value;
        return value;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor value) {
        fileDescriptor = value;
        return value;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface VideoDetailVOOrBuilder extends MessageOrBuilder {
        String getContentType();

        ByteString getContentTypeBytes();

        int getDuration();

        int getHeadTime();

        int getPayStatus();

        int getRelateEnd();

        int getRelateStart();

        String getRelateType();

        ByteString getRelateTypeBytes();

        String getSid();

        ByteString getSidBytes();

        String getSource();

        String getSourceAlbumId();

        ByteString getSourceAlbumIdBytes();

        ByteString getSourceBytes();

        String getSourceSite();

        ByteString getSourceSiteBytes();

        String getSourceVideoId();

        ByteString getSourceVideoIdBytes();

        int getSourceVideoType();

        String getSupply();

        ByteString getSupplyBytes();

        int getTailTime();

        String getTitle();

        ByteString getTitleBytes();

        String getUrl();

        ByteString getUrlBytes();

        String getVid();

        ByteString getVidBytes();

        int getWatchTime();

        boolean hasContentType();

        boolean hasDuration();

        boolean hasHeadTime();

        boolean hasPayStatus();

        boolean hasRelateEnd();

        boolean hasRelateStart();

        boolean hasRelateType();

        boolean hasSid();

        boolean hasSource();

        boolean hasSourceAlbumId();

        boolean hasSourceSite();

        boolean hasSourceVideoId();

        boolean hasSourceVideoType();

        boolean hasSupply();

        boolean hasTailTime();

        boolean hasTitle();

        boolean hasUrl();

        boolean hasVid();

        boolean hasWatchTime();
    }

    public static final class VideoDetailVO extends GeneratedMessage implements VideoDetailVOOrBuilder {
        public static final int CONTENTTYPE_FIELD_NUMBER = 1;
        public static final int DURATION_FIELD_NUMBER = 19;
        public static final int HEADTIME_FIELD_NUMBER = 2;
        public static final int PAYSTATUS_FIELD_NUMBER = 14;
        public static final int RELATEEND_FIELD_NUMBER = 18;
        public static final int RELATESTART_FIELD_NUMBER = 17;
        public static final int RELATETYPE_FIELD_NUMBER = 16;
        public static final int SID_FIELD_NUMBER = 7;
        public static final int SOURCEALBUMID_FIELD_NUMBER = 5;
        public static final int SOURCESITE_FIELD_NUMBER = 4;
        public static final int SOURCEVIDEOID_FIELD_NUMBER = 6;
        public static final int SOURCEVIDEOTYPE_FIELD_NUMBER = 8;
        public static final int SOURCE_FIELD_NUMBER = 3;
        public static final int SUPPLY_FIELD_NUMBER = 13;
        public static final int TAILTIME_FIELD_NUMBER = 9;
        public static final int TITLE_FIELD_NUMBER = 12;
        public static final int URL_FIELD_NUMBER = 10;
        public static final int VID_FIELD_NUMBER = 11;
        public static final int WATCHTIME_FIELD_NUMBER = 15;
        private static final long serialVersionUID = 0;
        public static Parser<VideoDetailVO> PARSER = new AbstractParser<VideoDetailVO>() {
            public VideoDetailVO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VideoDetailVO(input, extensionRegistry);
            }
        };
        private static final VideoDetailVO defaultInstance = new VideoDetailVO(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        private int duration_;
        private int relateEnd_;
        private int relateStart_;
        private Object relateType_;
        private int watchTime_;
        private int payStatus_;
        private Object supply_;
        private Object title_;
        private Object vid_;
        private Object url_;
        private int tailTime_;
        private int sourceVideoType_;
        private Object sid_;
        private Object sourceVideoId_;
        private Object sourceAlbumId_;
        private Object sourceSite_;
        private Object source_;
        private int headTime_;
        private Object contentType_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private VideoDetailVO(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 1;
                            this.contentType_ = input.readBytes();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.headTime_ = input.readInt32();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.source_ = input.readBytes();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.sourceSite_ = input.readBytes();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.sourceAlbumId_ = input.readBytes();
                            break;
                        case 50:
                            this.bitField0_ |= 32;
                            this.sourceVideoId_ = input.readBytes();
                            break;
                        case 58:
                            this.bitField0_ |= 64;
                            this.sid_ = input.readBytes();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.sourceVideoType_ = input.readInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.tailTime_ = input.readInt32();
                            break;
                        case 82:
                            this.bitField0_ |= 512;
                            this.url_ = input.readBytes();
                            break;
                        case 90:
                            this.bitField0_ |= 1024;
                            this.vid_ = input.readBytes();
                            break;
                        case 98:
                            this.bitField0_ |= 2048;
                            this.title_ = input.readBytes();
                            break;
                        case 106:
                            this.bitField0_ |= 4096;
                            this.supply_ = input.readBytes();
                            break;
                        case 112:
                            this.bitField0_ |= 8192;
                            this.payStatus_ = input.readInt32();
                            break;
                        case 120:
                            this.bitField0_ |= 16384;
                            this.watchTime_ = input.readInt32();
                            break;
                        case 130:
                            this.bitField0_ |= 32768;
                            this.relateType_ = input.readBytes();
                            break;
                        case 136:
                            this.bitField0_ |= 65536;
                            this.relateStart_ = input.readInt32();
                            break;
                        case 144:
                            this.bitField0_ |= 131072;
                            this.relateEnd_ = input.readInt32();
                            break;
                        case 152:
                            this.bitField0_ |= 262144;
                            this.duration_ = input.readInt32();
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }

                            done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private VideoDetailVO(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private VideoDetailVO(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VideoDetailVO getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbDrawerVideoDetail.getVideoDetailVODescriptor();
        }

        public static VideoDetailVO.Builder newBuilder() {
            return VideoDetailVO.Builder.create();
        }

        public static VideoDetailVO.Builder newBuilder(VideoDetailVO prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static VideoDetailVO parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VideoDetailVO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static VideoDetailVO parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoDetailVO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VideoDetailVO parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoDetailVO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static VideoDetailVO parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VideoDetailVO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static VideoDetailVO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VideoDetailVO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            this.contentType_ = "";
            this.headTime_ = 0;
            this.source_ = "";
            this.sourceSite_ = "";
            this.sourceAlbumId_ = "";
            this.sourceVideoId_ = "";
            this.sid_ = "";
            this.sourceVideoType_ = 0;
            this.tailTime_ = 0;
            this.url_ = "";
            this.vid_ = "";
            this.title_ = "";
            this.supply_ = "";
            this.payStatus_ = 0;
            this.watchTime_ = 0;
            this.relateType_ = "";
            this.relateStart_ = 0;
            this.relateEnd_ = 0;
            this.duration_ = 0;
        }

        public String getContentType() {
            Object ref = this.contentType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.contentType_ = s;
                }

                return s;
            }
        }

        public ByteString getContentTypeBytes() {
            Object ref = this.contentType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.contentType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public VideoDetailVO getDefaultInstanceForType() {
            return defaultInstance;
        }

        public int getDuration() {
            return this.duration_;
        }

        public int getHeadTime() {
            return this.headTime_;
        }

        public Parser<VideoDetailVO> getParserForType() {
            return PARSER;
        }

        public int getPayStatus() {
            return this.payStatus_;
        }

        public String getRelateType() {
            Object ref = this.relateType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.relateType_ = s;
                }

                return s;
            }
        }

        public ByteString getRelateTypeBytes() {
            Object ref = this.relateType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.relateType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getRelateEnd() {
            return this.relateEnd_;
        }

        public int getRelateStart() {
            return this.relateStart_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size = CodedOutputStream.computeBytesSize(1, this.getContentTypeBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.headTime_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getSourceBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getSourceSiteBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.getSourceAlbumIdBytes());
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeBytesSize(6, this.getSourceVideoIdBytes());
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeBytesSize(7, this.getSidBytes());
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeInt32Size(8, this.sourceVideoType_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += CodedOutputStream.computeInt32Size(9, this.tailTime_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += CodedOutputStream.computeBytesSize(10, this.getUrlBytes());
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    size += CodedOutputStream.computeBytesSize(11, this.getVidBytes());
                }

                if ((this.bitField0_ & 2048) == 2048) {
                    size += CodedOutputStream.computeBytesSize(12, this.getTitleBytes());
                }

                if ((this.bitField0_ & 4096) == 4096) {
                    size += CodedOutputStream.computeBytesSize(13, this.getSupplyBytes());
                }

                if ((this.bitField0_ & 8192) == 8192) {
                    size += CodedOutputStream.computeInt32Size(14, this.payStatus_);
                }

                if ((this.bitField0_ & 16384) == 16384) {
                    size += CodedOutputStream.computeInt32Size(15, this.watchTime_);
                }

                if ((this.bitField0_ & 32768) == 32768) {
                    size += CodedOutputStream.computeBytesSize(16, this.getRelateTypeBytes());
                }

                if ((this.bitField0_ & 65536) == 65536) {
                    size += CodedOutputStream.computeInt32Size(17, this.relateStart_);
                }

                if ((this.bitField0_ & 131072) == 131072) {
                    size += CodedOutputStream.computeInt32Size(18, this.relateEnd_);
                }

                if ((this.bitField0_ & 262144) == 262144) {
                    size += CodedOutputStream.computeInt32Size(19, this.duration_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public int getSourceVideoType() {
            return this.sourceVideoType_;
        }

        public String getSid() {
            Object ref = this.sid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sid_ = s;
                }

                return s;
            }
        }

        public ByteString getSidBytes() {
            Object ref = this.sid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getSource() {
            Object ref = this.source_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.source_ = s;
                }

                return s;
            }
        }

        public String getSourceAlbumId() {
            Object ref = this.sourceAlbumId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sourceAlbumId_ = s;
                }

                return s;
            }
        }

        public ByteString getSourceAlbumIdBytes() {
            Object ref = this.sourceAlbumId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sourceAlbumId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.source_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getSourceSite() {
            Object ref = this.sourceSite_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sourceSite_ = s;
                }

                return s;
            }
        }

        public ByteString getSourceSiteBytes() {
            Object ref = this.sourceSite_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sourceSite_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getSourceVideoId() {
            Object ref = this.sourceVideoId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sourceVideoId_ = s;
                }

                return s;
            }
        }

        public ByteString getSourceVideoIdBytes() {
            Object ref = this.sourceVideoId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sourceVideoId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getSupply() {
            Object ref = this.supply_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.supply_ = s;
                }

                return s;
            }
        }

        public ByteString getSupplyBytes() {
            Object ref = this.supply_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.supply_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getTailTime() {
            return this.tailTime_;
        }

        public String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.title_ = s;
                }

                return s;
            }
        }

        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.url_ = s;
                }

                return s;
            }
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getVid() {
            Object ref = this.vid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.vid_ = s;
                }

                return s;
            }
        }

        public ByteString getVidBytes() {
            Object ref = this.vid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getWatchTime() {
            return this.watchTime_;
        }

        public boolean hasContentType() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasDuration() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public boolean hasHeadTime() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasPayStatus() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public boolean hasRelateEnd() {
            return (this.bitField0_ & 131072) == 131072;
        }

        public boolean hasRelateStart() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public boolean hasRelateType() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public boolean hasSid() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean hasSource() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasSourceAlbumId() {
            return (this.bitField0_ & 16) == 16;
        }

        public boolean hasSourceSite() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean hasSourceVideoId() {
            return (this.bitField0_ & 32) == 32;
        }

        public boolean hasSourceVideoType() {
            return (this.bitField0_ & 128) == 128;
        }

        public boolean hasSupply() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public boolean hasTailTime() {
            return (this.bitField0_ & 256) == 256;
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 512) == 512;
        }

        public boolean hasVid() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public boolean hasWatchTime() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbDrawerVideoDetail.getFieldAccessorTable().ensureFieldAccessorsInitialized(VideoDetailVO.class, VideoDetailVO.Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public VideoDetailVO.Builder newBuilderForType() {
            return newBuilder();
        }

        public VideoDetailVO.Builder newBuilderForType(BuilderParent parent) {
            return new VideoDetailVO.Builder(parent);
        }

        public VideoDetailVO.Builder toBuilder() {
            return newBuilder(this);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getContentTypeBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.headTime_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getSourceBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getSourceSiteBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.getSourceAlbumIdBytes());
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, this.getSourceVideoIdBytes());
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, this.getSidBytes());
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(8, this.sourceVideoType_);
            }

            if ((this.bitField0_ & 256) == 256) {
                output.writeInt32(9, this.tailTime_);
            }

            if ((this.bitField0_ & 512) == 512) {
                output.writeBytes(10, this.getUrlBytes());
            }

            if ((this.bitField0_ & 1024) == 1024) {
                output.writeBytes(11, this.getVidBytes());
            }

            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, this.getTitleBytes());
            }

            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, this.getSupplyBytes());
            }

            if ((this.bitField0_ & 8192) == 8192) {
                output.writeInt32(14, this.payStatus_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
                output.writeInt32(15, this.watchTime_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
                output.writeBytes(16, this.getRelateTypeBytes());
            }

            if ((this.bitField0_ & 65536) == 65536) {
                output.writeInt32(17, this.relateStart_);
            }

            if ((this.bitField0_ & 131072) == 131072) {
                output.writeInt32(18, this.relateEnd_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
                output.writeInt32(19, this.duration_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<VideoDetailVO.Builder> implements VideoDetailVOOrBuilder {
            private int bitField0_;
            private int duration_;
            private int headTime_;
            private int payStatus_;
            private int relateEnd_;
            private int relateStart_;
            private int sourceVideoType_;
            private int tailTime_;
            private int watchTime_;
            private Object contentType_ = "";
            private Object source_ = "";
            private Object sourceSite_ = "";
            private Object sourceAlbumId_ = "";
            private Object sourceVideoId_ = "";
            private Object sid_ = "";
            private Object url_ = "";
            private Object vid_ = "";
            private Object title_ = "";
            private Object supply_ = "";
            private Object relateType_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private static VideoDetailVO.Builder create() {
                return new VideoDetailVO.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbDrawerVideoDetail.getVideoDetailVODescriptor();
            }

            public VideoDetailVO build() {
                VideoDetailVO result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public VideoDetailVO buildPartial() {
                VideoDetailVO result = new VideoDetailVO(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }

                result.contentType_ = this.contentType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.headTime_ = this.headTime_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.source_ = this.source_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.sourceSite_ = this.sourceSite_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.sourceAlbumId_ = this.sourceAlbumId_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.sourceVideoId_ = this.sourceVideoId_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.sid_ = this.sid_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.sourceVideoType_ = this.sourceVideoType_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.tailTime_ = this.tailTime_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.url_ = this.url_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }

                result.vid_ = this.vid_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }

                result.title_ = this.title_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }

                result.supply_ = this.supply_;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }

                result.payStatus_ = this.payStatus_;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }

                result.watchTime_ = this.watchTime_;
                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }

                result.relateType_ = this.relateType_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }

                result.relateStart_ = this.relateStart_;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }

                result.relateEnd_ = this.relateEnd_;
                if ((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }

                result.duration_ = this.duration_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public VideoDetailVO.Builder clear() {
                super.clear();
                this.contentType_ = "";
                this.bitField0_ &= -2;
                this.headTime_ = 0;
                this.bitField0_ &= -3;
                this.source_ = "";
                this.bitField0_ &= -5;
                this.sourceSite_ = "";
                this.bitField0_ &= -9;
                this.sourceAlbumId_ = "";
                this.bitField0_ &= -17;
                this.sourceVideoId_ = "";
                this.bitField0_ &= -33;
                this.sid_ = "";
                this.bitField0_ &= -65;
                this.sourceVideoType_ = 0;
                this.bitField0_ &= -129;
                this.tailTime_ = 0;
                this.bitField0_ &= -257;
                this.url_ = "";
                this.bitField0_ &= -513;
                this.vid_ = "";
                this.bitField0_ &= -1025;
                this.title_ = "";
                this.bitField0_ &= -2049;
                this.supply_ = "";
                this.bitField0_ &= -4097;
                this.payStatus_ = 0;
                this.bitField0_ &= -8193;
                this.watchTime_ = 0;
                this.bitField0_ &= -16385;
                this.relateType_ = "";
                this.bitField0_ &= -32769;
                this.relateStart_ = 0;
                this.bitField0_ &= -65537;
                this.relateEnd_ = 0;
                this.bitField0_ &= -131073;
                this.duration_ = 0;
                this.bitField0_ &= -262145;
                return this;
            }

            public VideoDetailVO.Builder clearContentType() {
                this.bitField0_ &= -2;
                this.contentType_ = VideoDetailVO.getDefaultInstance().getContentType();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearDuration() {
                this.bitField0_ &= -262145;
                this.duration_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearHeadTime() {
                this.bitField0_ &= -3;
                this.headTime_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearPayStatus() {
                this.bitField0_ &= -8193;
                this.payStatus_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearRelateEnd() {
                this.bitField0_ &= -131073;
                this.relateEnd_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearRelateStart() {
                this.bitField0_ &= -65537;
                this.relateStart_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearRelateType() {
                this.bitField0_ &= -32769;
                this.relateType_ = VideoDetailVO.getDefaultInstance().getRelateType();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearSid() {
                this.bitField0_ &= -65;
                this.sid_ = VideoDetailVO.getDefaultInstance().getSid();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearSource() {
                this.bitField0_ &= -5;
                this.source_ = VideoDetailVO.getDefaultInstance().getSource();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearSourceAlbumId() {
                this.bitField0_ &= -17;
                this.sourceAlbumId_ = VideoDetailVO.getDefaultInstance().getSourceAlbumId();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearSourceSite() {
                this.bitField0_ &= -9;
                this.sourceSite_ = VideoDetailVO.getDefaultInstance().getSourceSite();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearSourceVideoId() {
                this.bitField0_ &= -33;
                this.sourceVideoId_ = VideoDetailVO.getDefaultInstance().getSourceVideoId();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearSourceVideoType() {
                this.bitField0_ &= -129;
                this.sourceVideoType_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearSupply() {
                this.bitField0_ &= -4097;
                this.supply_ = VideoDetailVO.getDefaultInstance().getSupply();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearTailTime() {
                this.bitField0_ &= -257;
                this.tailTime_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearTitle() {
                this.bitField0_ &= -2049;
                this.title_ = VideoDetailVO.getDefaultInstance().getTitle();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearUrl() {
                this.bitField0_ &= -513;
                this.url_ = VideoDetailVO.getDefaultInstance().getUrl();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearVid() {
                this.bitField0_ &= -1025;
                this.vid_ = VideoDetailVO.getDefaultInstance().getVid();
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clearWatchTime() {
                this.bitField0_ &= -16385;
                this.watchTime_ = 0;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public String getContentType() {
                Object ref = this.contentType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.contentType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getContentTypeBytes() {
                Object ref = this.contentType_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.contentType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public VideoDetailVO getDefaultInstanceForType() {
                return VideoDetailVO.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbDrawerVideoDetail.getVideoDetailVODescriptor();
            }

            public int getDuration() {
                return this.duration_;
            }

            public int getHeadTime() {
                return this.headTime_;
            }

            public int getPayStatus() {
                return this.payStatus_;
            }

            public String getRelateType() {
                Object ref = this.relateType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.relateType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRelateTypeBytes() {
                Object ref = this.relateType_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.relateType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public int getRelateEnd() {
                return this.relateEnd_;
            }

            public int getRelateStart() {
                return this.relateStart_;
            }

            public String getSid() {
                Object ref = this.sid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.sid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSidBytes() {
                Object ref = this.sid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getSource() {
                Object ref = this.source_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.source_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public String getSourceAlbumId() {
                Object ref = this.sourceAlbumId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.sourceAlbumId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSourceAlbumIdBytes() {
                Object ref = this.sourceAlbumId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sourceAlbumId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public ByteString getSourceBytes() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.source_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getSourceSite() {
                Object ref = this.sourceSite_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.sourceSite_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSourceSiteBytes() {
                Object ref = this.sourceSite_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sourceSite_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getSourceVideoId() {
                Object ref = this.sourceVideoId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.sourceVideoId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSourceVideoIdBytes() {
                Object ref = this.sourceVideoId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sourceVideoId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public int getSourceVideoType() {
                return this.sourceVideoType_;
            }

            public String getSupply() {
                Object ref = this.supply_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.supply_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getSupplyBytes() {
                Object ref = this.supply_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.supply_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public int getTailTime() {
                return this.tailTime_;
            }

            public String getTitle() {
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTitleBytes() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getUrl() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getVid() {
                Object ref = this.vid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.vid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getVidBytes() {
                Object ref = this.vid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.vid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public int getWatchTime() {
                return this.watchTime_;
            }

            public boolean hasContentType() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasDuration() {
                return (this.bitField0_ & 262144) == 262144;
            }

            public boolean hasHeadTime() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean hasPayStatus() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public boolean hasRelateEnd() {
                return (this.bitField0_ & 131072) == 131072;
            }

            public boolean hasRelateStart() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public boolean hasRelateType() {
                return (this.bitField0_ & 32768) == 32768;
            }

            public boolean hasSid() {
                return (this.bitField0_ & 64) == 64;
            }

            public boolean hasSource() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean hasSourceAlbumId() {
                return (this.bitField0_ & 16) == 16;
            }

            public boolean hasSourceSite() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean hasSourceVideoId() {
                return (this.bitField0_ & 32) == 32;
            }

            public boolean hasSourceVideoType() {
                return (this.bitField0_ & 128) == 128;
            }

            public boolean hasSupply() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public boolean hasTailTime() {
                return (this.bitField0_ & 256) == 256;
            }

            public boolean hasTitle() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public boolean hasUrl() {
                return (this.bitField0_ & 512) == 512;
            }

            public boolean hasVid() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public boolean hasWatchTime() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbDrawerVideoDetail.getFieldAccessorTable().ensureFieldAccessorsInitialized(VideoDetailVO.class, VideoDetailVO.Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public VideoDetailVO.Builder mergeFrom(VideoDetailVO other) {
                if (other == VideoDetailVO.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasContentType()) {
                        this.bitField0_ |= 1;
                        this.contentType_ = other.contentType_;
                        this.onChanged();
                    }

                    if (other.hasHeadTime()) {
                        this.setHeadTime(other.getHeadTime());
                    }

                    if (other.hasSource()) {
                        this.bitField0_ |= 4;
                        this.source_ = other.source_;
                        this.onChanged();
                    }

                    if (other.hasSourceSite()) {
                        this.bitField0_ |= 8;
                        this.sourceSite_ = other.sourceSite_;
                        this.onChanged();
                    }

                    if (other.hasSourceAlbumId()) {
                        this.bitField0_ |= 16;
                        this.sourceAlbumId_ = other.sourceAlbumId_;
                        this.onChanged();
                    }

                    if (other.hasSourceVideoId()) {
                        this.bitField0_ |= 32;
                        this.sourceVideoId_ = other.sourceVideoId_;
                        this.onChanged();
                    }

                    if (other.hasSid()) {
                        this.bitField0_ |= 64;
                        this.sid_ = other.sid_;
                        this.onChanged();
                    }

                    if (other.hasSourceVideoType()) {
                        this.setSourceVideoType(other.getSourceVideoType());
                    }

                    if (other.hasTailTime()) {
                        this.setTailTime(other.getTailTime());
                    }

                    if (other.hasUrl()) {
                        this.bitField0_ |= 512;
                        this.url_ = other.url_;
                        this.onChanged();
                    }

                    if (other.hasVid()) {
                        this.bitField0_ |= 1024;
                        this.vid_ = other.vid_;
                        this.onChanged();
                    }

                    if (other.hasTitle()) {
                        this.bitField0_ |= 2048;
                        this.title_ = other.title_;
                        this.onChanged();
                    }

                    if (other.hasSupply()) {
                        this.bitField0_ |= 4096;
                        this.supply_ = other.supply_;
                        this.onChanged();
                    }

                    if (other.hasPayStatus()) {
                        this.setPayStatus(other.getPayStatus());
                    }

                    if (other.hasWatchTime()) {
                        this.setWatchTime(other.getWatchTime());
                    }

                    if (other.hasRelateType()) {
                        this.bitField0_ |= 32768;
                        this.relateType_ = other.relateType_;
                        this.onChanged();
                    }

                    if (other.hasRelateStart()) {
                        this.setRelateStart(other.getRelateStart());
                    }

                    if (other.hasRelateEnd()) {
                        this.setRelateEnd(other.getRelateEnd());
                    }

                    if (other.hasDuration()) {
                        this.setDuration(other.getDuration());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public VideoDetailVO.Builder mergeFrom(Message other) {
                if (other instanceof VideoDetailVO) {
                    return this.mergeFrom((VideoDetailVO) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public VideoDetailVO.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VideoDetailVO parsedMessage = null;

                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VideoDetailVO) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void maybeForceBuilderInitialization() {
                boolean noInit = GeneratedMessage.alwaysUseFieldBuilders;
            }

            public VideoDetailVO.Builder setContentType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.contentType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setContentTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.contentType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setDuration(int value) {
                this.bitField0_ |= 262144;
                this.duration_ = value;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder setHeadTime(int value) {
                this.bitField0_ |= 2;
                this.headTime_ = value;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder setPayStatus(int value) {
                this.bitField0_ |= 8192;
                this.payStatus_ = value;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder setRelateEnd(int value) {
                this.bitField0_ |= 131072;
                this.relateEnd_ = value;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder setRelateStart(int value) {
                this.bitField0_ |= 65536;
                this.relateStart_ = value;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder setRelateType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32768;
                    this.relateType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setRelateTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32768;
                    this.relateType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.sid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.sid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSource(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.source_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceAlbumId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.sourceAlbumId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceAlbumIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.sourceAlbumId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.source_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceSite(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.sourceSite_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceSiteBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.sourceSite_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceVideoId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.sourceVideoId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceVideoIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.sourceVideoId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSourceVideoType(int value) {
                this.bitField0_ |= 128;
                this.sourceVideoType_ = value;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder setSupply(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4096;
                    this.supply_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setSupplyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4096;
                    this.supply_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setTailTime(int value) {
                this.bitField0_ |= 256;
                this.tailTime_ = value;
                this.onChanged();
                return this;
            }

            public VideoDetailVO.Builder setTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.title_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setTitleBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.title_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.url_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.url_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setVid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1024;
                    this.vid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setVidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1024;
                    this.vid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public VideoDetailVO.Builder setWatchTime(int value) {
                this.bitField0_ |= 16384;
                this.watchTime_ = value;
                this.onChanged();
                return this;
            }
        }
    }
}
