package com.heytap.login.pb;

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

public final class PbUserinfo {
    private static Descriptors.Descriptor internal_static_com_heytap_login_pb_UserInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_login_pb_UserInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] strings = {"\n\021pb_userinfo.proto\022\023com.heytap.login.pb\"\273\002\n\010UserInfo\022\020\n\010username\030\001 \001(\011\022\020\n\010nickname\030\002 \001(\011\022\020\n\010userType\030\003 \001(\005\022\016\n\006avatar\030\004 \001(\011\022\017\n\007session\030\005 \001(\011\022\022\n\ndomainList\030\006 \001(\011\022\016\n\006source\030\007 \001(\011\022\015\n\005buuid\030\010 \001(\003\022\013\n\003UID\030\011 \001(\011\022\021\n\011maskEmail\030\n \001(\011\022\024\n\014maskRealName\030\013 \001(\011\022\024\n\014maskIdNumber\030\014 \001(\011\022\022\n\nmaskMobile\030\015 \001(\011\022\020\n\010birthDay\030\016 \001(\011\022\017\n\007country\030\017 \001(\011\022\013\n\003sex\030\020 \001(\011\022\025\n\015classifyByAge\030\021 \001(\011"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbUserinfo.descriptor = root;
                PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_descriptor = PbUserinfo.getDescriptor().getMessageTypes().get(0);
                PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_descriptor, new String[]{"Username", "Nickname", "UserType", "Avatar", "Session", "DomainList", "Source", "Buuid", "UID", "MaskEmail", "MaskRealName", "MaskIdNumber", "MaskMobile", "BirthDay", "Country", "Sex", "ClassifyByAge"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strings, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
    }

    private PbUserinfo() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class UserInfo extends GeneratedMessage implements UserInfoOrBuilder {
        public static final int USERNAME_FIELD_NUMBER = 1;
        public static final int NICKNAME_FIELD_NUMBER = 2;
        public static final int USERTYPE_FIELD_NUMBER = 3;
        public static final int AVATAR_FIELD_NUMBER = 4;
        public static final int SESSION_FIELD_NUMBER = 5;
        public static final int DOMAINLIST_FIELD_NUMBER = 6;
        public static final int SOURCE_FIELD_NUMBER = 7;
        public static final int BUUID_FIELD_NUMBER = 8;
        public static final int UID_FIELD_NUMBER = 9;
        public static final int MASKEMAIL_FIELD_NUMBER = 10;
        public static final int MASKREALNAME_FIELD_NUMBER = 11;
        public static final int MASKIDNUMBER_FIELD_NUMBER = 12;
        public static final int MASKMOBILE_FIELD_NUMBER = 13;
        public static final int BIRTHDAY_FIELD_NUMBER = 14;
        public static final int COUNTRY_FIELD_NUMBER = 15;
        public static final int SEX_FIELD_NUMBER = 16;
        public static final int CLASSIFYBYAGE_FIELD_NUMBER = 17;
        public static Parser<UserInfo> PARSER = new AbstractParser<UserInfo>() {
            @Override
            public UserInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new UserInfo(input, extensionRegistry);
            }
        };
        private static final UserInfo defaultInstance = new UserInfo(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private Object username_;
        private Object nickname_;
        private int userType_;
        private Object avatar_;
        private Object session_;
        private Object domainList_;
        private Object source_;
        private long buuid_;
        private Object uID_;
        private Object maskEmail_;
        private Object maskRealName_;
        private Object maskIdNumber_;
        private Object maskMobile_;
        private Object birthDay_;
        private Object country_;
        private Object sex_;
        private Object classifyByAge_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private UserInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private UserInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static UserInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_descriptor;
        }

        private void initFields() {
            this.username_ = "";
            this.nickname_ = "";
            this.userType_ = 0;
            this.avatar_ = "";
            this.session_ = "";
            this.domainList_ = "";
            this.source_ = "";
            this.buuid_ = 0L;
            this.uID_ = "";
            this.maskEmail_ = "";
            this.maskRealName_ = "";
            this.maskIdNumber_ = "";
            this.maskMobile_ = "";
            this.birthDay_ = "";
            this.country_ = "";
            this.sex_ = "";
            this.classifyByAge_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(UserInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static UserInfo parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static UserInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static UserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserInfo parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UserInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static UserInfo parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UserInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public UserInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasUsername() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getUsername() {
            Object ref = this.username_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.username_ = s;
            }
            return s;
        }

        @Override
        public ByteString getUsernameBytes() {
            Object ref = this.username_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.username_ = b;
            return b;
        }

        @Override
        public boolean hasNickname() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getNickname() {
            Object ref = this.nickname_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.nickname_ = s;
            }
            return s;
        }

        @Override
        public ByteString getNicknameBytes() {
            Object ref = this.nickname_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nickname_ = b;
            return b;
        }

        @Override
        public boolean hasUserType() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int getUserType() {
            return this.userType_;
        }

        @Override
        public boolean hasAvatar() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getAvatar() {
            Object ref = this.avatar_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.avatar_ = s;
            }
            return s;
        }

        @Override
        public ByteString getAvatarBytes() {
            Object ref = this.avatar_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.avatar_ = b;
            return b;
        }

        @Override
        public boolean hasSession() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getSession() {
            Object ref = this.session_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.session_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSessionBytes() {
            Object ref = this.session_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.session_ = b;
            return b;
        }

        @Override
        public boolean hasDomainList() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public String getDomainList() {
            Object ref = this.domainList_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.domainList_ = s;
            }
            return s;
        }

        @Override
        public ByteString getDomainListBytes() {
            Object ref = this.domainList_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.domainList_ = b;
            return b;
        }

        @Override
        public boolean hasSource() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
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

        @Override
        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.source_ = b;
            return b;
        }

        @Override
        public boolean hasBuuid() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public long getBuuid() {
            return this.buuid_;
        }

        @Override
        public boolean hasUID() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public String getUID() {
            Object ref = this.uID_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.uID_ = s;
            }
            return s;
        }

        @Override
        public ByteString getUIDBytes() {
            Object ref = this.uID_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uID_ = b;
            return b;
        }

        @Override
        public boolean hasMaskEmail() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public String getMaskEmail() {
            Object ref = this.maskEmail_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.maskEmail_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMaskEmailBytes() {
            Object ref = this.maskEmail_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.maskEmail_ = b;
            return b;
        }

        @Override
        public boolean hasMaskRealName() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public String getMaskRealName() {
            Object ref = this.maskRealName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.maskRealName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMaskRealNameBytes() {
            Object ref = this.maskRealName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.maskRealName_ = b;
            return b;
        }

        @Override
        public boolean hasMaskIdNumber() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public String getMaskIdNumber() {
            Object ref = this.maskIdNumber_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.maskIdNumber_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMaskIdNumberBytes() {
            Object ref = this.maskIdNumber_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.maskIdNumber_ = b;
            return b;
        }

        @Override
        public boolean hasMaskMobile() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public String getMaskMobile() {
            Object ref = this.maskMobile_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.maskMobile_ = s;
            }
            return s;
        }

        @Override
        public ByteString getMaskMobileBytes() {
            Object ref = this.maskMobile_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.maskMobile_ = b;
            return b;
        }

        @Override
        public boolean hasBirthDay() {
            return (this.bitField0_ & 8192) == 8192;
        }

        @Override
        public String getBirthDay() {
            Object ref = this.birthDay_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.birthDay_ = s;
            }
            return s;
        }

        @Override
        public ByteString getBirthDayBytes() {
            Object ref = this.birthDay_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.birthDay_ = b;
            return b;
        }

        @Override
        public boolean hasCountry() {
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override
        public String getCountry() {
            Object ref = this.country_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.country_ = s;
            }
            return s;
        }

        @Override
        public ByteString getCountryBytes() {
            Object ref = this.country_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.country_ = b;
            return b;
        }

        @Override
        public boolean hasSex() {
            return (this.bitField0_ & 32768) == 32768;
        }

        @Override
        public String getSex() {
            Object ref = this.sex_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sex_ = s;
            }
            return s;
        }

        @Override
        public ByteString getSexBytes() {
            Object ref = this.sex_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sex_ = b;
            return b;
        }

        @Override
        public boolean hasClassifyByAge() {
            return (this.bitField0_ & 65536) == 65536;
        }

        @Override
        public String getClassifyByAge() {
            Object ref = this.classifyByAge_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.classifyByAge_ = s;
            }
            return s;
        }

        @Override
        public ByteString getClassifyByAgeBytes() {
            Object ref = this.classifyByAge_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.classifyByAge_ = b;
            return b;
        }

        @Override
        public Parser<UserInfo> getParserForType() {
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
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getUsernameBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getNicknameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.userType_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getAvatarBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getSessionBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getDomainListBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, getSourceBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeInt64Size(8, this.buuid_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeBytesSize(9, getUIDBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(10, getMaskEmailBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeBytesSize(11, getMaskRealNameBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeBytesSize(12, getMaskIdNumberBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeBytesSize(13, getMaskMobileBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeBytesSize(14, getBirthDayBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream.computeBytesSize(15, getCountryBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size += CodedOutputStream.computeBytesSize(16, getSexBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeBytesSize(17, getClassifyByAgeBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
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
            return PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(UserInfo.class, Builder.class);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getUsernameBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getNicknameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.userType_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getAvatarBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getSessionBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getDomainListBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getSourceBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeInt64(8, this.buuid_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, getUIDBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeBytes(10, getMaskEmailBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeBytes(11, getMaskRealNameBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, getMaskIdNumberBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, getMaskMobileBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, getBirthDayBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeBytes(15, getCountryBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.writeBytes(16, getSexBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeBytes(17, getClassifyByAgeBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private UserInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            boolean done = false;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.bitField0_ |= 1;
                        this.username_ = input.readBytes();
                    } else if (tag == 18) {
                        this.bitField0_ |= 2;
                        this.nickname_ = input.readBytes();
                    } else if (tag == 24) {
                        this.bitField0_ |= 4;
                        this.userType_ = input.readInt32();
                    } else if (tag == 34) {
                        this.bitField0_ |= 8;
                        this.avatar_ = input.readBytes();
                    } else if (tag == 42) {
                        this.bitField0_ |= 16;
                        this.session_ = input.readBytes();
                    } else if (tag == 50) {
                        this.bitField0_ |= 32;
                        this.domainList_ = input.readBytes();
                    } else if (tag == 58) {
                        this.bitField0_ |= 64;
                        this.source_ = input.readBytes();
                    } else if (tag == 64) {
                        this.bitField0_ |= 128;
                        this.buuid_ = input.readInt64();
                    } else if (tag == 74) {
                        this.bitField0_ |= 256;
                        this.uID_ = input.readBytes();
                    } else if (tag == 82) {
                        this.bitField0_ |= 512;
                        this.maskEmail_ = input.readBytes();
                    } else if (tag == 90) {
                        this.bitField0_ |= 1024;
                        this.maskRealName_ = input.readBytes();
                    } else if (tag == 98) {
                        this.bitField0_ |= 2048;
                        this.maskIdNumber_ = input.readBytes();
                    } else if (tag == 106) {
                        this.bitField0_ |= 4096;
                        this.maskMobile_ = input.readBytes();
                    } else if (tag == 114) {
                        this.bitField0_ |= 8192;
                        this.birthDay_ = input.readBytes();
                    } else if (tag == 122) {
                        this.bitField0_ |= 16384;
                        this.country_ = input.readBytes();
                    } else if (tag == 130) {
                        this.bitField0_ |= 32768;
                        this.sex_ = input.readBytes();
                    } else if (tag == 138) {
                        this.bitField0_ |= 65536;
                        this.classifyByAge_ = input.readBytes();
                    } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                        done = true;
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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements UserInfoOrBuilder {
            private int bitField0_;
            private Object username_ = "";
            private Object nickname_ = "";
            private int userType_ = 0;
            private Object avatar_ = "";
            private Object session_ = "";
            private Object domainList_ = "";
            private Object source_ = "";
            private long buuid_ = 0L;
            private Object uID_ = "";
            private Object maskEmail_ = "";
            private Object maskRealName_ = "";
            private Object maskIdNumber_ = "";
            private Object maskMobile_ = "";
            private Object birthDay_ = "";
            private Object country_ = "";
            private Object sex_ = "";
            private Object classifyByAge_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(UserInfo.class, Builder.class);
            }

            private static Builder create() {
                return new Builder();
            }

            private Builder() {
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.username_ = "";
                this.nickname_ = "";
                this.userType_ = 0;
                this.avatar_ = "";
                this.session_ = "";
                this.domainList_ = "";
                this.source_ = "";
                this.buuid_ = 0L;
                this.uID_ = "";
                this.maskEmail_ = "";
                this.maskRealName_ = "";
                this.maskIdNumber_ = "";
                this.maskMobile_ = "";
                this.birthDay_ = "";
                this.country_ = "";
                this.sex_ = "";
                this.classifyByAge_ = "";
                this.bitField0_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbUserinfo.internal_static_com_heytap_login_pb_UserInfo_descriptor;
            }

            @Override
            public UserInfo getDefaultInstanceForType() {
                return UserInfo.getDefaultInstance();
            }

            @Override
            public UserInfo build() {
                UserInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public UserInfo buildPartial() {
                UserInfo result = new UserInfo(this);
                result.username_ = this.username_;
                result.nickname_ = this.nickname_;
                result.userType_ = this.userType_;
                result.avatar_ = this.avatar_;
                result.session_ = this.session_;
                result.domainList_ = this.domainList_;
                result.source_ = this.source_;
                result.buuid_ = this.buuid_;
                result.uID_ = this.uID_;
                result.maskEmail_ = this.maskEmail_;
                result.maskRealName_ = this.maskRealName_;
                result.maskIdNumber_ = this.maskIdNumber_;
                result.maskMobile_ = this.maskMobile_;
                result.birthDay_ = this.birthDay_;
                result.country_ = this.country_;
                result.sex_ = this.sex_;
                result.classifyByAge_ = this.classifyByAge_;
                result.bitField0_ = this.bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof UserInfo) {
                    return mergeFrom((UserInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(UserInfo other) {
                if (other == UserInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUsername()) {
                    this.bitField0_ |= 1;
                    this.username_ = other.username_;
                    onChanged();
                }
                if (other.hasNickname()) {
                    this.bitField0_ |= 2;
                    this.nickname_ = other.nickname_;
                    onChanged();
                }
                if (other.hasUserType()) {
                    setUserType(other.getUserType());
                }
                if (other.hasAvatar()) {
                    this.bitField0_ |= 8;
                    this.avatar_ = other.avatar_;
                    onChanged();
                }
                if (other.hasSession()) {
                    this.bitField0_ |= 16;
                    this.session_ = other.session_;
                    onChanged();
                }
                if (other.hasDomainList()) {
                    this.bitField0_ |= 32;
                    this.domainList_ = other.domainList_;
                    onChanged();
                }
                if (other.hasSource()) {
                    this.bitField0_ |= 64;
                    this.source_ = other.source_;
                    onChanged();
                }
                if (other.hasBuuid()) {
                    setBuuid(other.getBuuid());
                }
                if (other.hasUID()) {
                    this.bitField0_ |= 256;
                    this.uID_ = other.uID_;
                    onChanged();
                }
                if (other.hasMaskEmail()) {
                    this.bitField0_ |= 512;
                    this.maskEmail_ = other.maskEmail_;
                    onChanged();
                }
                if (other.hasMaskRealName()) {
                    this.bitField0_ |= 1024;
                    this.maskRealName_ = other.maskRealName_;
                    onChanged();
                }
                if (other.hasMaskIdNumber()) {
                    this.bitField0_ |= 2048;
                    this.maskIdNumber_ = other.maskIdNumber_;
                    onChanged();
                }
                if (other.hasMaskMobile()) {
                    this.bitField0_ |= 4096;
                    this.maskMobile_ = other.maskMobile_;
                    onChanged();
                }
                if (other.hasBirthDay()) {
                    this.bitField0_ |= 8192;
                    this.birthDay_ = other.birthDay_;
                    onChanged();
                }
                if (other.hasCountry()) {
                    this.bitField0_ |= 16384;
                    this.country_ = other.country_;
                    onChanged();
                }
                if (other.hasSex()) {
                    this.bitField0_ |= 32768;
                    this.sex_ = other.sex_;
                    onChanged();
                }
                if (other.hasClassifyByAge()) {
                    this.bitField0_ |= 65536;
                    this.classifyByAge_ = other.classifyByAge_;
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
                UserInfo parsedMessage = null;
                try {
                    parsedMessage = UserInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // keep whatever was parsed before a failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasUsername() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getUsername() {
                Object ref = this.username_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.username_ = s;
                }
                return s;
            }

            @Override
            public ByteString getUsernameBytes() {
                Object ref = this.username_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.username_ = b;
                return b;
            }

            public Builder setUsername(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.username_ = value;
                onChanged();
                return this;
            }

            public Builder setUsernameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.username_ = value;
                onChanged();
                return this;
            }

            public Builder clearUsername() {
                this.bitField0_ &= -2;
                this.username_ = UserInfo.getDefaultInstance().getUsername();
                onChanged();
                return this;
            }

            @Override
            public boolean hasNickname() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getNickname() {
                Object ref = this.nickname_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.nickname_ = s;
                }
                return s;
            }

            @Override
            public ByteString getNicknameBytes() {
                Object ref = this.nickname_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nickname_ = b;
                return b;
            }

            public Builder setNickname(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.nickname_ = value;
                onChanged();
                return this;
            }

            public Builder setNicknameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.nickname_ = value;
                onChanged();
                return this;
            }

            public Builder clearNickname() {
                this.bitField0_ &= -3;
                this.nickname_ = UserInfo.getDefaultInstance().getNickname();
                onChanged();
                return this;
            }

            @Override
            public boolean hasUserType() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getUserType() {
                return this.userType_;
            }

            public Builder setUserType(int value) {
                this.bitField0_ |= 4;
                this.userType_ = value;
                onChanged();
                return this;
            }

            public Builder clearUserType() {
                this.bitField0_ &= -5;
                this.userType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAvatar() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public String getAvatar() {
                Object ref = this.avatar_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.avatar_ = s;
                }
                return s;
            }

            @Override
            public ByteString getAvatarBytes() {
                Object ref = this.avatar_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.avatar_ = b;
                return b;
            }

            public Builder setAvatar(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.avatar_ = value;
                onChanged();
                return this;
            }

            public Builder setAvatarBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.avatar_ = value;
                onChanged();
                return this;
            }

            public Builder clearAvatar() {
                this.bitField0_ &= -9;
                this.avatar_ = UserInfo.getDefaultInstance().getAvatar();
                onChanged();
                return this;
            }

            @Override
            public boolean hasSession() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public String getSession() {
                Object ref = this.session_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.session_ = s;
                }
                return s;
            }

            @Override
            public ByteString getSessionBytes() {
                Object ref = this.session_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.session_ = b;
                return b;
            }

            public Builder setSession(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.session_ = value;
                onChanged();
                return this;
            }

            public Builder setSessionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.session_ = value;
                onChanged();
                return this;
            }

            public Builder clearSession() {
                this.bitField0_ &= -17;
                this.session_ = UserInfo.getDefaultInstance().getSession();
                onChanged();
                return this;
            }

            @Override
            public boolean hasDomainList() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public String getDomainList() {
                Object ref = this.domainList_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.domainList_ = s;
                }
                return s;
            }

            @Override
            public ByteString getDomainListBytes() {
                Object ref = this.domainList_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.domainList_ = b;
                return b;
            }

            public Builder setDomainList(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.domainList_ = value;
                onChanged();
                return this;
            }

            public Builder setDomainListBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.domainList_ = value;
                onChanged();
                return this;
            }

            public Builder clearDomainList() {
                this.bitField0_ &= -33;
                this.domainList_ = UserInfo.getDefaultInstance().getDomainList();
                onChanged();
                return this;
            }

            @Override
            public boolean hasSource() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public String getSource() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.source_ = s;
                }
                return s;
            }

            @Override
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
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 64;
                this.source_ = value;
                onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 64;
                this.source_ = value;
                onChanged();
                return this;
            }

            public Builder clearSource() {
                this.bitField0_ &= -65;
                this.source_ = UserInfo.getDefaultInstance().getSource();
                onChanged();
                return this;
            }

            @Override
            public boolean hasBuuid() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override
            public long getBuuid() {
                return this.buuid_;
            }

            public Builder setBuuid(long value) {
                this.bitField0_ |= 128;
                this.buuid_ = value;
                onChanged();
                return this;
            }

            public Builder clearBuuid() {
                this.bitField0_ &= -129;
                this.buuid_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasUID() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override
            public String getUID() {
                Object ref = this.uID_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.uID_ = s;
                }
                return s;
            }

            @Override
            public ByteString getUIDBytes() {
                Object ref = this.uID_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uID_ = b;
                return b;
            }

            public Builder setUID(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.uID_ = value;
                onChanged();
                return this;
            }

            public Builder setUIDBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.uID_ = value;
                onChanged();
                return this;
            }

            public Builder clearUID() {
                this.bitField0_ &= -257;
                this.uID_ = UserInfo.getDefaultInstance().getUID();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskEmail() {
                return (this.bitField0_ & 512) == 512;
            }

            @Override
            public String getMaskEmail() {
                Object ref = this.maskEmail_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.maskEmail_ = s;
                }
                return s;
            }

            @Override
            public ByteString getMaskEmailBytes() {
                Object ref = this.maskEmail_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.maskEmail_ = b;
                return b;
            }

            public Builder setMaskEmail(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 512;
                this.maskEmail_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskEmailBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 512;
                this.maskEmail_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskEmail() {
                this.bitField0_ &= -513;
                this.maskEmail_ = UserInfo.getDefaultInstance().getMaskEmail();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskRealName() {
                return (this.bitField0_ & 1024) == 1024;
            }

            @Override
            public String getMaskRealName() {
                Object ref = this.maskRealName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.maskRealName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getMaskRealNameBytes() {
                Object ref = this.maskRealName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.maskRealName_ = b;
                return b;
            }

            public Builder setMaskRealName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1024;
                this.maskRealName_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskRealNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1024;
                this.maskRealName_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskRealName() {
                this.bitField0_ &= -1025;
                this.maskRealName_ = UserInfo.getDefaultInstance().getMaskRealName();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskIdNumber() {
                return (this.bitField0_ & 2048) == 2048;
            }

            @Override
            public String getMaskIdNumber() {
                Object ref = this.maskIdNumber_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.maskIdNumber_ = s;
                }
                return s;
            }

            @Override
            public ByteString getMaskIdNumberBytes() {
                Object ref = this.maskIdNumber_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.maskIdNumber_ = b;
                return b;
            }

            public Builder setMaskIdNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2048;
                this.maskIdNumber_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskIdNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2048;
                this.maskIdNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskIdNumber() {
                this.bitField0_ &= -2049;
                this.maskIdNumber_ = UserInfo.getDefaultInstance().getMaskIdNumber();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskMobile() {
                return (this.bitField0_ & 4096) == 4096;
            }

            @Override
            public String getMaskMobile() {
                Object ref = this.maskMobile_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.maskMobile_ = s;
                }
                return s;
            }

            @Override
            public ByteString getMaskMobileBytes() {
                Object ref = this.maskMobile_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.maskMobile_ = b;
                return b;
            }

            public Builder setMaskMobile(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4096;
                this.maskMobile_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskMobileBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4096;
                this.maskMobile_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskMobile() {
                this.bitField0_ &= -4097;
                this.maskMobile_ = UserInfo.getDefaultInstance().getMaskMobile();
                onChanged();
                return this;
            }

            @Override
            public boolean hasBirthDay() {
                return (this.bitField0_ & 8192) == 8192;
            }

            @Override
            public String getBirthDay() {
                Object ref = this.birthDay_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.birthDay_ = s;
                }
                return s;
            }

            @Override
            public ByteString getBirthDayBytes() {
                Object ref = this.birthDay_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.birthDay_ = b;
                return b;
            }

            public Builder setBirthDay(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8192;
                this.birthDay_ = value;
                onChanged();
                return this;
            }

            public Builder setBirthDayBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8192;
                this.birthDay_ = value;
                onChanged();
                return this;
            }

            public Builder clearBirthDay() {
                this.bitField0_ &= -8193;
                this.birthDay_ = UserInfo.getDefaultInstance().getBirthDay();
                onChanged();
                return this;
            }

            @Override
            public boolean hasCountry() {
                return (this.bitField0_ & 16384) == 16384;
            }

            @Override
            public String getCountry() {
                Object ref = this.country_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.country_ = s;
                }
                return s;
            }

            @Override
            public ByteString getCountryBytes() {
                Object ref = this.country_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.country_ = b;
                return b;
            }

            public Builder setCountry(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16384;
                this.country_ = value;
                onChanged();
                return this;
            }

            public Builder setCountryBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16384;
                this.country_ = value;
                onChanged();
                return this;
            }

            public Builder clearCountry() {
                this.bitField0_ &= -16385;
                this.country_ = UserInfo.getDefaultInstance().getCountry();
                onChanged();
                return this;
            }

            @Override
            public boolean hasSex() {
                return (this.bitField0_ & 32768) == 32768;
            }

            @Override
            public String getSex() {
                Object ref = this.sex_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.sex_ = s;
                }
                return s;
            }

            @Override
            public ByteString getSexBytes() {
                Object ref = this.sex_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sex_ = b;
                return b;
            }

            public Builder setSex(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32768;
                this.sex_ = value;
                onChanged();
                return this;
            }

            public Builder setSexBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32768;
                this.sex_ = value;
                onChanged();
                return this;
            }

            public Builder clearSex() {
                this.bitField0_ &= -32769;
                this.sex_ = UserInfo.getDefaultInstance().getSex();
                onChanged();
                return this;
            }

            @Override
            public boolean hasClassifyByAge() {
                return (this.bitField0_ & 65536) == 65536;
            }

            @Override
            public String getClassifyByAge() {
                Object ref = this.classifyByAge_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.classifyByAge_ = s;
                }
                return s;
            }

            @Override
            public ByteString getClassifyByAgeBytes() {
                Object ref = this.classifyByAge_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.classifyByAge_ = b;
                return b;
            }

            public Builder setClassifyByAge(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 65536;
                this.classifyByAge_ = value;
                onChanged();
                return this;
            }

            public Builder setClassifyByAgeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 65536;
                this.classifyByAge_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassifyByAge() {
                this.bitField0_ &= -65537;
                this.classifyByAge_ = UserInfo.getDefaultInstance().getClassifyByAge();
                onChanged();
                return this;
            }
        }
    }

    public interface UserInfoOrBuilder extends MessageOrBuilder {
        boolean hasUsername();

        String getUsername();

        ByteString getUsernameBytes();

        boolean hasNickname();

        String getNickname();

        ByteString getNicknameBytes();

        boolean hasUserType();

        int getUserType();

        boolean hasAvatar();

        String getAvatar();

        ByteString getAvatarBytes();

        boolean hasSession();

        String getSession();

        ByteString getSessionBytes();

        boolean hasDomainList();

        String getDomainList();

        ByteString getDomainListBytes();

        boolean hasSource();

        String getSource();

        ByteString getSourceBytes();

        boolean hasBuuid();

        long getBuuid();

        boolean hasUID();

        String getUID();

        ByteString getUIDBytes();

        boolean hasMaskEmail();

        String getMaskEmail();

        ByteString getMaskEmailBytes();

        boolean hasMaskRealName();

        String getMaskRealName();

        ByteString getMaskRealNameBytes();

        boolean hasMaskIdNumber();

        String getMaskIdNumber();

        ByteString getMaskIdNumberBytes();

        boolean hasMaskMobile();

        String getMaskMobile();

        ByteString getMaskMobileBytes();

        boolean hasBirthDay();

        String getBirthDay();

        ByteString getBirthDayBytes();

        boolean hasCountry();

        String getCountry();

        ByteString getCountryBytes();

        boolean hasSex();

        String getSex();

        ByteString getSexBytes();

        boolean hasClassifyByAge();

        String getClassifyByAge();

        ByteString getClassifyByAgeBytes();
    }
}

