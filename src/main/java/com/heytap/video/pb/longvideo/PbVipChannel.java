package com.heytap.video.pb.longvideo;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PbVipChannel {
    private static Descriptors.Descriptor internal_static_longvideo_ChannelElementType_descriptor = null;
    private static GeneratedMessage.FieldAccessorTable internal_static_longvideo_ChannelElementType_fieldAccessorTable = null;
    private static Descriptors.Descriptor internal_static_longvideo_VipChannelVO_descriptor = null;
    private static GeneratedMessage.FieldAccessorTable internal_static_longvideo_VipChannelVO_fieldAccessorTable = null;
    private static Descriptors.FileDescriptor descriptor = null;

    static {
        String[] descriptorData = {"\n$proto/longvideo/pb_vip_channel.proto\u0012\tlongvideo\"×\u0001\n\fVipChannelVO\u0012\u0013\n\u000bloginStatus\u0018\u0001 \u0001(\u0005\u0012\u0010\n\bnickName\u0018\u0002 \u0001(\t\u0012\f\n\u0004tips\u0018\u0003 \u0001(\t\u0012\f\n\u0004logo\u0018\u0004 \u0001(\t\u0012\u0012\n\nexpireTime\u0018\u0005 \u0001(\t\u0012\u0012\n\nbuttonTips\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007vipIcon\u0018\u0007 \u0001(\t\u00126\n\u000fchannelInfoList\u0018\b \u0003(\u000b2\u001d.longvideo.ChannelElementType\u0012\u0013\n\u000bbuttonLabel\u0018\t \u0001(\t\"Y\n\u0012ChannelElementType\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u0010\n\bsubTitle\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007jumpUrl\u0018\u0003 \u0001(\t\u0012\u0011\n\tposterImg\u0018\u0004 \u0001(\tB\u001f\n\u001dcom.heytap.video.pb.longvideo"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbVipChannel.descriptor = root;
                PbVipChannel.internal_static_longvideo_VipChannelVO_descriptor = PbVipChannel.getDescriptor().getMessageTypes().get(0);
                PbVipChannel.internal_static_longvideo_VipChannelVO_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbVipChannel.internal_static_longvideo_VipChannelVO_descriptor, new String[]{"LoginStatus", "NickName", "Tips", "Logo", "ExpireTime", "ButtonTips", "VipIcon", "ChannelInfoList", "ButtonLabel"});
                PbVipChannel.internal_static_longvideo_ChannelElementType_descriptor = PbVipChannel.getDescriptor().getMessageTypes().get(1);
                PbVipChannel.internal_static_longvideo_ChannelElementType_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbVipChannel.internal_static_longvideo_ChannelElementType_descriptor, new String[]{"Title", "SubTitle", "JumpUrl", "PosterImg"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private PbVipChannel() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ChannelElementTypeOrBuilder extends MessageOrBuilder {
        String getJumpUrl();

        ByteString getJumpUrlBytes();

        String getPosterImg();

        ByteString getPosterImgBytes();

        String getSubTitle();

        ByteString getSubTitleBytes();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasJumpUrl();

        boolean hasPosterImg();

        boolean hasSubTitle();

        boolean hasTitle();
    }

    public interface VipChannelVOOrBuilder extends MessageOrBuilder {
        String getButtonLabel();

        ByteString getButtonLabelBytes();

        String getButtonTips();

        ByteString getButtonTipsBytes();

        ChannelElementType getChannelInfoList(int i);

        int getChannelInfoListCount();

        List<ChannelElementType> getChannelInfoListList();

        ChannelElementTypeOrBuilder getChannelInfoListOrBuilder(int i);

        List<? extends ChannelElementTypeOrBuilder> getChannelInfoListOrBuilderList();

        String getExpireTime();

        ByteString getExpireTimeBytes();

        int getLoginStatus();

        String getLogo();

        ByteString getLogoBytes();

        String getNickName();

        ByteString getNickNameBytes();

        String getTips();

        ByteString getTipsBytes();

        String getVipIcon();

        ByteString getVipIconBytes();

        boolean hasButtonLabel();

        boolean hasButtonTips();

        boolean hasExpireTime();

        boolean hasLoginStatus();

        boolean hasLogo();

        boolean hasNickName();

        boolean hasTips();

        boolean hasVipIcon();
    }

    public static final class VipChannelVO extends GeneratedMessage implements VipChannelVOOrBuilder {
        public static final int BUTTONLABEL_FIELD_NUMBER = 9;
        public static final int BUTTONTIPS_FIELD_NUMBER = 6;
        public static final int CHANNELINFOLIST_FIELD_NUMBER = 8;
        public static final int EXPIRETIME_FIELD_NUMBER = 5;
        public static final int LOGINSTATUS_FIELD_NUMBER = 1;
        public static final int LOGO_FIELD_NUMBER = 4;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int TIPS_FIELD_NUMBER = 3;
        public static final int VIPICON_FIELD_NUMBER = 7;
        public static Parser<VipChannelVO> PARSER = new AbstractParser<VipChannelVO>() {
            @Override
            public VipChannelVO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VipChannelVO(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final VipChannelVO defaultInstance;
        private int bitField0_;
        private Object buttonLabel_;
        private Object buttonTips_;
        private List<ChannelElementType> channelInfoList_;
        private Object expireTime_;
        private int loginStatus_;
        private Object logo_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object nickName_;
        private Object tips_;
        private final UnknownFieldSet unknownFields;
        private Object vipIcon_;

        private VipChannelVO(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private VipChannelVO(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VipChannelVO getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public VipChannelVO getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private VipChannelVO(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.loginStatus_ = input.readInt32();
                            } else if (tag == 18) {
                                this.bitField0_ |= 2;
                                this.nickName_ = input.readBytes();
                            } else if (tag == 26) {
                                this.bitField0_ |= 4;
                                this.tips_ = input.readBytes();
                            } else if (tag == 34) {
                                this.bitField0_ |= 8;
                                this.logo_ = input.readBytes();
                            } else if (tag == 42) {
                                this.bitField0_ |= 16;
                                this.expireTime_ = input.readBytes();
                            } else if (tag == 50) {
                                this.bitField0_ |= 32;
                                this.buttonTips_ = input.readBytes();
                            } else if (tag == 58) {
                                this.bitField0_ |= 64;
                                this.vipIcon_ = input.readBytes();
                            } else if (tag == 66) {
                                if ((mutable_bitField0_ & 128) != 128) {
                                    this.channelInfoList_ = new ArrayList<>();
                                    mutable_bitField0_ |= 128;
                                }
                                this.channelInfoList_.add(input.readMessage(ChannelElementType.PARSER, extensionRegistry));
                            } else if (tag == 74) {
                                this.bitField0_ |= 128;
                                this.buttonLabel_ = input.readBytes();
                            } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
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
                    if ((mutable_bitField0_ & 128) == 128) {
                        this.channelInfoList_ = Collections.unmodifiableList(this.channelInfoList_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 128) == 128) {
                this.channelInfoList_ = Collections.unmodifiableList(this.channelInfoList_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVipChannel.internal_static_longvideo_VipChannelVO_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVipChannel.internal_static_longvideo_VipChannelVO_fieldAccessorTable.ensureFieldAccessorsInitialized(VipChannelVO.class, Builder.class);
        }

        @Override
        public Parser<VipChannelVO> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasLoginStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getLoginStatus() {
            return this.loginStatus_;
        }

        @Override
        public boolean hasNickName() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getNickName() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.nickName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getNickNameBytes() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nickName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasTips() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getTips() {
            Object ref = this.tips_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.tips_ = s;
            }
            return s;
        }

        @Override
        public ByteString getTipsBytes() {
            Object ref = this.tips_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.tips_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasLogo() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getLogo() {
            Object ref = this.logo_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.logo_ = s;
            }
            return s;
        }

        @Override
        public ByteString getLogoBytes() {
            Object ref = this.logo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.logo_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasExpireTime() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getExpireTime() {
            Object ref = this.expireTime_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.expireTime_ = s;
            }
            return s;
        }

        @Override
        public ByteString getExpireTimeBytes() {
            Object ref = this.expireTime_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.expireTime_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasButtonTips() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public String getButtonTips() {
            Object ref = this.buttonTips_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.buttonTips_ = s;
            }
            return s;
        }

        @Override
        public ByteString getButtonTipsBytes() {
            Object ref = this.buttonTips_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.buttonTips_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasVipIcon() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public String getVipIcon() {
            Object ref = this.vipIcon_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.vipIcon_ = s;
            }
            return s;
        }

        @Override
        public ByteString getVipIconBytes() {
            Object ref = this.vipIcon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vipIcon_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public List<ChannelElementType> getChannelInfoListList() {
            return this.channelInfoList_;
        }

        @Override
        public List<? extends ChannelElementTypeOrBuilder> getChannelInfoListOrBuilderList() {
            return this.channelInfoList_;
        }

        @Override
        public int getChannelInfoListCount() {
            return this.channelInfoList_.size();
        }

        @Override
        public ChannelElementType getChannelInfoList(int index) {
            return this.channelInfoList_.get(index);
        }

        @Override
        public ChannelElementTypeOrBuilder getChannelInfoListOrBuilder(int index) {
            return this.channelInfoList_.get(index);
        }

        @Override
        public boolean hasButtonLabel() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public String getButtonLabel() {
            Object ref = this.buttonLabel_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.buttonLabel_ = s;
            }
            return s;
        }

        @Override
        public ByteString getButtonLabelBytes() {
            Object ref = this.buttonLabel_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.buttonLabel_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            this.loginStatus_ = 0;
            this.nickName_ = "";
            this.tips_ = "";
            this.logo_ = "";
            this.expireTime_ = "";
            this.buttonTips_ = "";
            this.vipIcon_ = "";
            this.channelInfoList_ = Collections.emptyList();
            this.buttonLabel_ = "";
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.loginStatus_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getNickNameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getTipsBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getLogoBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getExpireTimeBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getButtonTipsBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getVipIconBytes());
            }
            for (int i = 0; i < this.channelInfoList_.size(); i++) {
                output.writeMessage(8, this.channelInfoList_.get(i));
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(9, getButtonLabelBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitField0_ & 1) == 1) {
                total = CodedOutputStream.computeInt32Size(1, this.loginStatus_) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                total += CodedOutputStream.computeBytesSize(2, getNickNameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                total += CodedOutputStream.computeBytesSize(3, getTipsBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                total += CodedOutputStream.computeBytesSize(4, getLogoBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                total += CodedOutputStream.computeBytesSize(5, getExpireTimeBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                total += CodedOutputStream.computeBytesSize(6, getButtonTipsBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                total += CodedOutputStream.computeBytesSize(7, getVipIconBytes());
            }
            for (int i = 0; i < this.channelInfoList_.size(); i++) {
                total += CodedOutputStream.computeMessageSize(8, this.channelInfoList_.get(i));
            }
            if ((this.bitField0_ & 128) == 128) {
                total += CodedOutputStream.computeBytesSize(9, getButtonLabelBytes());
            }
            total += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static VipChannelVO parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VipChannelVO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VipChannelVO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VipChannelVO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VipChannelVO parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VipChannelVO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static VipChannelVO parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VipChannelVO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static VipChannelVO parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VipChannelVO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(VipChannelVO prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VipChannelVOOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> channelInfoListBuilder_;
            private int loginStatus_;
            private Object nickName_ = "";
            private Object tips_ = "";
            private Object logo_ = "";
            private Object expireTime_ = "";
            private Object buttonTips_ = "";
            private Object vipIcon_ = "";
            private List<ChannelElementType> channelInfoList_ = Collections.emptyList();
            private Object buttonLabel_ = "";

            @Override
            public boolean hasButtonLabel() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override
            public boolean hasButtonTips() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public boolean hasExpireTime() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public boolean hasLoginStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasLogo() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasNickName() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasTips() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasVipIcon() {
                return (this.bitField0_ & 64) == 64;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVipChannel.internal_static_longvideo_VipChannelVO_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVipChannel.internal_static_longvideo_VipChannelVO_fieldAccessorTable.ensureFieldAccessorsInitialized(VipChannelVO.class, Builder.class);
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
                    getChannelInfoListFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.loginStatus_ = 0;
                this.bitField0_ &= -2;
                this.nickName_ = "";
                this.bitField0_ &= -3;
                this.tips_ = "";
                this.bitField0_ &= -5;
                this.logo_ = "";
                this.bitField0_ &= -9;
                this.expireTime_ = "";
                this.bitField0_ &= -17;
                this.buttonTips_ = "";
                this.bitField0_ &= -33;
                this.vipIcon_ = "";
                this.bitField0_ &= -65;
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.channelInfoList_ = Collections.emptyList();
                    this.bitField0_ &= -129;
                } else {
                    repeatedFieldBuilder.clear();
                }
                this.buttonLabel_ = "";
                this.bitField0_ &= -257;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVipChannel.internal_static_longvideo_VipChannelVO_descriptor;
            }

            @Override
            public VipChannelVO getDefaultInstanceForType() {
                return VipChannelVO.getDefaultInstance();
            }

            @Override
            public VipChannelVO build() {
                VipChannelVO result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public VipChannelVO buildPartial() {
                VipChannelVO result = new VipChannelVO(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.loginStatus_ = this.loginStatus_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.nickName_ = this.nickName_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.tips_ = this.tips_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.logo_ = this.logo_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.expireTime_ = this.expireTime_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.buttonTips_ = this.buttonTips_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.vipIcon_ = this.vipIcon_;
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 128) == 128) {
                        this.channelInfoList_ = Collections.unmodifiableList(this.channelInfoList_);
                        this.bitField0_ &= -129;
                    }
                    result.channelInfoList_ = this.channelInfoList_;
                } else {
                    result.channelInfoList_ = repeatedFieldBuilder.build();
                }
                // The builder keeps buttonLabel at bit 0x100; the message stores it at 0x80.
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 128;
                }
                result.buttonLabel_ = this.buttonLabel_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof VipChannelVO) {
                    return mergeFrom((VipChannelVO) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(VipChannelVO other) {
                if (other == VipChannelVO.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLoginStatus()) {
                    setLoginStatus(other.getLoginStatus());
                }
                if (other.hasNickName()) {
                    this.bitField0_ |= 2;
                    this.nickName_ = other.nickName_;
                    onChanged();
                }
                if (other.hasTips()) {
                    this.bitField0_ |= 4;
                    this.tips_ = other.tips_;
                    onChanged();
                }
                if (other.hasLogo()) {
                    this.bitField0_ |= 8;
                    this.logo_ = other.logo_;
                    onChanged();
                }
                if (other.hasExpireTime()) {
                    this.bitField0_ |= 16;
                    this.expireTime_ = other.expireTime_;
                    onChanged();
                }
                if (other.hasButtonTips()) {
                    this.bitField0_ |= 32;
                    this.buttonTips_ = other.buttonTips_;
                    onChanged();
                }
                if (other.hasVipIcon()) {
                    this.bitField0_ |= 64;
                    this.vipIcon_ = other.vipIcon_;
                    onChanged();
                }
                if (this.channelInfoListBuilder_ == null) {
                    if (!other.channelInfoList_.isEmpty()) {
                        if (this.channelInfoList_.isEmpty()) {
                            this.channelInfoList_ = other.channelInfoList_;
                            this.bitField0_ &= -129;
                        } else {
                            ensureChannelInfoListIsMutable();
                            this.channelInfoList_.addAll(other.channelInfoList_);
                        }
                        onChanged();
                    }
                } else if (!other.channelInfoList_.isEmpty()) {
                    if (this.channelInfoListBuilder_.isEmpty()) {
                        this.channelInfoListBuilder_.dispose();
                        this.channelInfoListBuilder_ = null;
                        this.channelInfoList_ = other.channelInfoList_;
                        this.bitField0_ &= -129;
                        this.channelInfoListBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getChannelInfoListFieldBuilder() : null;
                    } else {
                        this.channelInfoListBuilder_.addAllMessages(other.channelInfoList_);
                    }
                }
                if (other.hasButtonLabel()) {
                    this.bitField0_ |= 256;
                    this.buttonLabel_ = other.buttonLabel_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VipChannelVO parsedMessage = null;
                VipChannelVO parsedMessage2;
                try {
                    try {
                        parsedMessage2 = VipChannelVO.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (VipChannelVO) e.getUnfinishedMessage();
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

            @Override
            public int getLoginStatus() {
                return this.loginStatus_;
            }

            public Builder setLoginStatus(int value) {
                this.bitField0_ |= 1;
                this.loginStatus_ = value;
                onChanged();
                return this;
            }

            public Builder clearLoginStatus() {
                this.bitField0_ &= -2;
                this.loginStatus_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getNickName() {
                Object ref = this.nickName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.nickName_ = s;
                return s;
            }

            @Override
            public ByteString getNickNameBytes() {
                Object ref = this.nickName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.nickName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setNickName(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.nickName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearNickName() {
                this.bitField0_ &= -3;
                this.nickName_ = VipChannelVO.getDefaultInstance().getNickName();
                onChanged();
                return this;
            }

            public Builder setNickNameBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.nickName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getTips() {
                Object ref = this.tips_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.tips_ = s;
                return s;
            }

            @Override
            public ByteString getTipsBytes() {
                Object ref = this.tips_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.tips_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTips(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.tips_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTips() {
                this.bitField0_ &= -5;
                this.tips_ = VipChannelVO.getDefaultInstance().getTips();
                onChanged();
                return this;
            }

            public Builder setTipsBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.tips_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getLogo() {
                Object ref = this.logo_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.logo_ = s;
                return s;
            }

            @Override
            public ByteString getLogoBytes() {
                Object ref = this.logo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.logo_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setLogo(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.logo_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLogo() {
                this.bitField0_ &= -9;
                this.logo_ = VipChannelVO.getDefaultInstance().getLogo();
                onChanged();
                return this;
            }

            public Builder setLogoBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.logo_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getExpireTime() {
                Object ref = this.expireTime_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.expireTime_ = s;
                return s;
            }

            @Override
            public ByteString getExpireTimeBytes() {
                Object ref = this.expireTime_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.expireTime_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setExpireTime(String value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.expireTime_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearExpireTime() {
                this.bitField0_ &= -17;
                this.expireTime_ = VipChannelVO.getDefaultInstance().getExpireTime();
                onChanged();
                return this;
            }

            public Builder setExpireTimeBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.expireTime_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getButtonTips() {
                Object ref = this.buttonTips_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.buttonTips_ = s;
                return s;
            }

            @Override
            public ByteString getButtonTipsBytes() {
                Object ref = this.buttonTips_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.buttonTips_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setButtonTips(String value) {
                if (value != null) {
                    this.bitField0_ |= 32;
                    this.buttonTips_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearButtonTips() {
                this.bitField0_ &= -33;
                this.buttonTips_ = VipChannelVO.getDefaultInstance().getButtonTips();
                onChanged();
                return this;
            }

            public Builder setButtonTipsBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 32;
                    this.buttonTips_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getVipIcon() {
                Object ref = this.vipIcon_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.vipIcon_ = s;
                return s;
            }

            @Override
            public ByteString getVipIconBytes() {
                Object ref = this.vipIcon_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.vipIcon_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setVipIcon(String value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.vipIcon_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVipIcon() {
                this.bitField0_ &= -65;
                this.vipIcon_ = VipChannelVO.getDefaultInstance().getVipIcon();
                onChanged();
                return this;
            }

            public Builder setVipIconBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.vipIcon_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureChannelInfoListIsMutable() {
                if ((this.bitField0_ & 128) != 128) {
                    this.channelInfoList_ = new ArrayList<>(this.channelInfoList_);
                    this.bitField0_ |= 128;
                }
            }

            @Override
            public List<ChannelElementType> getChannelInfoListList() {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.channelInfoList_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public int getChannelInfoListCount() {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.channelInfoList_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public ChannelElementType getChannelInfoList(int index) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.channelInfoList_.get(index);
                }
                return repeatedFieldBuilder.getMessage(index);
            }

            public Builder setChannelInfoList(int index, ChannelElementType value) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureChannelInfoListIsMutable();
                        this.channelInfoList_.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilder.setMessage(index, value);
                return this;
            }

            public Builder setChannelInfoList(int index, ChannelElementType.Builder builderForValue) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureChannelInfoListIsMutable();
                    this.channelInfoList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addChannelInfoList(ChannelElementType value) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureChannelInfoListIsMutable();
                        this.channelInfoList_.add(value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilder.addMessage(value);
                return this;
            }

            public Builder addChannelInfoList(int index, ChannelElementType value) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureChannelInfoListIsMutable();
                        this.channelInfoList_.add(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }
                repeatedFieldBuilder.addMessage(index, value);
                return this;
            }

            public Builder addChannelInfoList(ChannelElementType.Builder builderForValue) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureChannelInfoListIsMutable();
                    this.channelInfoList_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addChannelInfoList(int index, ChannelElementType.Builder builderForValue) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureChannelInfoListIsMutable();
                    this.channelInfoList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllChannelInfoList(Iterable<? extends ChannelElementType> values) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureChannelInfoListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.channelInfoList_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearChannelInfoList() {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.channelInfoList_ = Collections.emptyList();
                    this.bitField0_ &= -129;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeChannelInfoList(int index) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureChannelInfoListIsMutable();
                    this.channelInfoList_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(index);
                }
                return this;
            }

            public ChannelElementType.Builder getChannelInfoListBuilder(int index) {
                return getChannelInfoListFieldBuilder().getBuilder(index);
            }

            @Override
            public ChannelElementTypeOrBuilder getChannelInfoListOrBuilder(int index) {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.channelInfoList_.get(index);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ChannelElementTypeOrBuilder> getChannelInfoListOrBuilderList() {
                RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> repeatedFieldBuilder = this.channelInfoListBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.channelInfoList_);
            }

            public ChannelElementType.Builder addChannelInfoListBuilder() {
                return getChannelInfoListFieldBuilder().addBuilder(ChannelElementType.getDefaultInstance());
            }

            public ChannelElementType.Builder addChannelInfoListBuilder(int index) {
                return getChannelInfoListFieldBuilder().addBuilder(index, ChannelElementType.getDefaultInstance());
            }

            public List<ChannelElementType.Builder> getChannelInfoListBuilderList() {
                return getChannelInfoListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ChannelElementType, ChannelElementType.Builder, ChannelElementTypeOrBuilder> getChannelInfoListFieldBuilder() {
                if (this.channelInfoListBuilder_ == null) {
                    this.channelInfoListBuilder_ = new RepeatedFieldBuilder<>(this.channelInfoList_, (this.bitField0_ & 128) == 128, getParentForChildren(), isClean());
                    this.channelInfoList_ = null;
                }
                return this.channelInfoListBuilder_;
            }

            @Override
            public String getButtonLabel() {
                Object ref = this.buttonLabel_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.buttonLabel_ = s;
                return s;
            }

            @Override
            public ByteString getButtonLabelBytes() {
                Object ref = this.buttonLabel_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.buttonLabel_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setButtonLabel(String value) {
                if (value != null) {
                    this.bitField0_ |= 256;
                    this.buttonLabel_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearButtonLabel() {
                this.bitField0_ &= -257;
                this.buttonLabel_ = VipChannelVO.getDefaultInstance().getButtonLabel();
                onChanged();
                return this;
            }

            public Builder setButtonLabelBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 256;
                    this.buttonLabel_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }

        static {
            VipChannelVO defaultInstance2 = new VipChannelVO(true);
            defaultInstance = defaultInstance2;
            defaultInstance2.initFields();
        }
    }

    public static final class ChannelElementType extends GeneratedMessage implements ChannelElementTypeOrBuilder {
        public static final int JUMPURL_FIELD_NUMBER = 3;
        public static final int POSTERIMG_FIELD_NUMBER = 4;
        public static final int SUBTITLE_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 1;
        public static Parser<ChannelElementType> PARSER = new AbstractParser<ChannelElementType>() {
            @Override
            public ChannelElementType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChannelElementType(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final ChannelElementType defaultInstance;
        private int bitField0_;
        private Object jumpUrl_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object posterImg_;
        private Object subTitle_;
        private Object title_;
        private final UnknownFieldSet unknownFields;

        private ChannelElementType(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private ChannelElementType(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ChannelElementType getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ChannelElementType getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ChannelElementType(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.bitField0_ |= 1;
                                this.title_ = input.readBytes();
                            } else if (tag == 18) {
                                this.bitField0_ |= 2;
                                this.subTitle_ = input.readBytes();
                            } else if (tag == 26) {
                                this.bitField0_ |= 4;
                                this.jumpUrl_ = input.readBytes();
                            } else if (tag == 34) {
                                this.bitField0_ |= 8;
                                this.posterImg_ = input.readBytes();
                            } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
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

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVipChannel.internal_static_longvideo_ChannelElementType_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVipChannel.internal_static_longvideo_ChannelElementType_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelElementType.class, Builder.class);
        }

        @Override
        public Parser<ChannelElementType> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasTitle() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.title_ = s;
            }
            return s;
        }

        @Override
        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.title_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasSubTitle() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getSubTitle() {
            Object ref = this.subTitle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.subTitle_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSubTitleBytes() {
            Object ref = this.subTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.subTitle_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasJumpUrl() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getJumpUrl() {
            Object ref = this.jumpUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.jumpUrl_ = s;
            }
            return s;
        }

        @Override
        public ByteString getJumpUrlBytes() {
            Object ref = this.jumpUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.jumpUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasPosterImg() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getPosterImg() {
            Object ref = this.posterImg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.posterImg_ = s;
            }
            return s;
        }

        @Override
        public ByteString getPosterImgBytes() {
            Object ref = this.posterImg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.posterImg_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private void initFields() {
            this.title_ = "";
            this.subTitle_ = "";
            this.jumpUrl_ = "";
            this.posterImg_ = "";
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getTitleBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getSubTitleBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getJumpUrlBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getPosterImgBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitField0_ & 1) == 1) {
                total = 0 + CodedOutputStream.computeBytesSize(1, getTitleBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                total += CodedOutputStream.computeBytesSize(2, getSubTitleBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                total += CodedOutputStream.computeBytesSize(3, getJumpUrlBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                total += CodedOutputStream.computeBytesSize(4, getPosterImgBytes());
            }
            total += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChannelElementType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelElementType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelElementType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChannelElementType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChannelElementType parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChannelElementType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ChannelElementType parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ChannelElementType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ChannelElementType parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChannelElementType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ChannelElementType prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ChannelElementTypeOrBuilder {
            private int bitField0_;
            private Object jumpUrl_ = "";
            private Object posterImg_ = "";
            private Object subTitle_ = "";
            private Object title_ = "";

            @Override
            public boolean hasJumpUrl() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasPosterImg() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasSubTitle() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasTitle() {
                return (this.bitField0_ & 1) == 1;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVipChannel.internal_static_longvideo_ChannelElementType_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVipChannel.internal_static_longvideo_ChannelElementType_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelElementType.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields, so there are no field builders to create.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.title_ = "";
                this.bitField0_ &= -2;
                this.subTitle_ = "";
                this.bitField0_ &= -3;
                this.jumpUrl_ = "";
                this.bitField0_ &= -5;
                this.posterImg_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVipChannel.internal_static_longvideo_ChannelElementType_descriptor;
            }

            @Override
            public ChannelElementType getDefaultInstanceForType() {
                return ChannelElementType.getDefaultInstance();
            }

            @Override
            public ChannelElementType build() {
                ChannelElementType result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public ChannelElementType buildPartial() {
                ChannelElementType result = new ChannelElementType(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.title_ = this.title_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.subTitle_ = this.subTitle_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.jumpUrl_ = this.jumpUrl_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.posterImg_ = this.posterImg_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ChannelElementType) {
                    return mergeFrom((ChannelElementType) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ChannelElementType other) {
                if (other == ChannelElementType.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTitle()) {
                    this.bitField0_ |= 1;
                    this.title_ = other.title_;
                    onChanged();
                }
                if (other.hasSubTitle()) {
                    this.bitField0_ |= 2;
                    this.subTitle_ = other.subTitle_;
                    onChanged();
                }
                if (other.hasJumpUrl()) {
                    this.bitField0_ |= 4;
                    this.jumpUrl_ = other.jumpUrl_;
                    onChanged();
                }
                if (other.hasPosterImg()) {
                    this.bitField0_ |= 8;
                    this.posterImg_ = other.posterImg_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChannelElementType parsedMessage = null;
                ChannelElementType parsedMessage2;
                try {
                    try {
                        parsedMessage2 = ChannelElementType.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ChannelElementType) e.getUnfinishedMessage();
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

            @Override
            public String getTitle() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.title_ = s;
                return s;
            }

            @Override
            public ByteString getTitleBytes() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.title_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTitle(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.title_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTitle() {
                this.bitField0_ &= -2;
                this.title_ = ChannelElementType.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.title_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getSubTitle() {
                Object ref = this.subTitle_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.subTitle_ = s;
                return s;
            }

            @Override
            public ByteString getSubTitleBytes() {
                Object ref = this.subTitle_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.subTitle_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSubTitle(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.subTitle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSubTitle() {
                this.bitField0_ &= -3;
                this.subTitle_ = ChannelElementType.getDefaultInstance().getSubTitle();
                onChanged();
                return this;
            }

            public Builder setSubTitleBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.subTitle_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getJumpUrl() {
                Object ref = this.jumpUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.jumpUrl_ = s;
                return s;
            }

            @Override
            public ByteString getJumpUrlBytes() {
                Object ref = this.jumpUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.jumpUrl_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setJumpUrl(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.jumpUrl_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJumpUrl() {
                this.bitField0_ &= -5;
                this.jumpUrl_ = ChannelElementType.getDefaultInstance().getJumpUrl();
                onChanged();
                return this;
            }

            public Builder setJumpUrlBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.jumpUrl_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getPosterImg() {
                Object ref = this.posterImg_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.posterImg_ = s;
                return s;
            }

            @Override
            public ByteString getPosterImgBytes() {
                Object ref = this.posterImg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.posterImg_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPosterImg(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.posterImg_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPosterImg() {
                this.bitField0_ &= -9;
                this.posterImg_ = ChannelElementType.getDefaultInstance().getPosterImg();
                onChanged();
                return this;
            }

            public Builder setPosterImgBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.posterImg_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }

        static {
            ChannelElementType defaultInstance2 = new ChannelElementType(true);
            defaultInstance = defaultInstance2;
            defaultInstance2.initFields();
        }
    }
}
