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

public final class PbAccountInfo {
    private static Descriptors.Descriptor internal_static_com_heytap_login_pb_AccountInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_login_pb_AccountInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] strings = {"\n\025pb_account_info.proto\022\023com.heytap.login.pb\"\325\001\n\013AccountInfo\022\n\n\002id\030\001 \001(\011\022\016\n\006avatar\030\002 \001(\011\022\020\n\010userName\030\003 \001(\011\022\024\n\014maskRealName\030\004 \001(\011\022\021\n\011maskEmail\030\005 \001(\011\022\024\n\014maskIdNumber\030\006 \001(\011\022\022\n\nmaskMobile\030\007 \001(\011\022\020\n\010birthDay\030\010 \001(\011\022\017\n\007country\030\011 \001(\011\022\013\n\003sex\030\n \001(\011\022\025\n\015classifyByAge\030\013 \001(\011"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbAccountInfo.descriptor = root;
                PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_descriptor = PbAccountInfo.getDescriptor().getMessageTypes().get(0);
                PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_descriptor, new String[]{"Id", "Avatar", "UserName", "MaskRealName", "MaskEmail", "MaskIdNumber", "MaskMobile", "BirthDay", "Country", "Sex", "ClassifyByAge"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strings, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
    }

    private PbAccountInfo() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class AccountInfo extends GeneratedMessage implements AccountInfoOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int AVATAR_FIELD_NUMBER = 2;
        public static final int USERNAME_FIELD_NUMBER = 3;
        public static final int MASKREALNAME_FIELD_NUMBER = 4;
        public static final int MASKEMAIL_FIELD_NUMBER = 5;
        public static final int MASKIDNUMBER_FIELD_NUMBER = 6;
        public static final int MASKMOBILE_FIELD_NUMBER = 7;
        public static final int BIRTHDAY_FIELD_NUMBER = 8;
        public static final int COUNTRY_FIELD_NUMBER = 9;
        public static final int SEX_FIELD_NUMBER = 10;
        public static final int CLASSIFYBYAGE_FIELD_NUMBER = 11;
        public static Parser<AccountInfo> PARSER = new AbstractParser<AccountInfo>() {
            @Override
            public AccountInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccountInfo(input, extensionRegistry);
            }
        };
        private static final AccountInfo defaultInstance = new AccountInfo(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private Object id_;
        private Object avatar_;
        private Object userName_;
        private Object maskRealName_;
        private Object maskEmail_;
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

        private AccountInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private AccountInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static AccountInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_descriptor;
        }

        private void initFields() {
            this.id_ = "";
            this.avatar_ = "";
            this.userName_ = "";
            this.maskRealName_ = "";
            this.maskEmail_ = "";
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

        public static Builder newBuilder(AccountInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static AccountInfo parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccountInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccountInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccountInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccountInfo parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccountInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccountInfo parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccountInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccountInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public AccountInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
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

        @Override
        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.id_ = b;
            return b;
        }

        @Override
        public boolean hasAvatar() {
            return (this.bitField0_ & 2) == 2;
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
        public boolean hasUserName() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getUserName() {
            Object ref = this.userName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.userName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getUserNameBytes() {
            Object ref = this.userName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userName_ = b;
            return b;
        }

        @Override
        public boolean hasMaskRealName() {
            return (this.bitField0_ & 8) == 8;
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
        public boolean hasMaskEmail() {
            return (this.bitField0_ & 16) == 16;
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
        public boolean hasMaskIdNumber() {
            return (this.bitField0_ & 32) == 32;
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
            return (this.bitField0_ & 64) == 64;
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
            return (this.bitField0_ & 128) == 128;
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
            return (this.bitField0_ & 256) == 256;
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
            return (this.bitField0_ & 512) == 512;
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
            return (this.bitField0_ & 1024) == 1024;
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
        public Parser<AccountInfo> getParserForType() {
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
                size += CodedOutputStream.computeBytesSize(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getAvatarBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getUserNameBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getMaskRealNameBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getMaskEmailBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getMaskIdNumberBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, getMaskMobileBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeBytesSize(8, getBirthDayBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeBytesSize(9, getCountryBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(10, getSexBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeBytesSize(11, getClassifyByAgeBytes());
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
            return PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AccountInfo.class, Builder.class);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getAvatarBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getUserNameBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getMaskRealNameBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getMaskEmailBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getMaskIdNumberBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getMaskMobileBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(8, getBirthDayBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, getCountryBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeBytes(10, getSexBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeBytes(11, getClassifyByAgeBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private AccountInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        this.id_ = input.readBytes();
                    } else if (tag == 18) {
                        this.bitField0_ |= 2;
                        this.avatar_ = input.readBytes();
                    } else if (tag == 26) {
                        this.bitField0_ |= 4;
                        this.userName_ = input.readBytes();
                    } else if (tag == 34) {
                        this.bitField0_ |= 8;
                        this.maskRealName_ = input.readBytes();
                    } else if (tag == 42) {
                        this.bitField0_ |= 16;
                        this.maskEmail_ = input.readBytes();
                    } else if (tag == 50) {
                        this.bitField0_ |= 32;
                        this.maskIdNumber_ = input.readBytes();
                    } else if (tag == 58) {
                        this.bitField0_ |= 64;
                        this.maskMobile_ = input.readBytes();
                    } else if (tag == 66) {
                        this.bitField0_ |= 128;
                        this.birthDay_ = input.readBytes();
                    } else if (tag == 74) {
                        this.bitField0_ |= 256;
                        this.country_ = input.readBytes();
                    } else if (tag == 82) {
                        this.bitField0_ |= 512;
                        this.sex_ = input.readBytes();
                    } else if (tag == 90) {
                        this.bitField0_ |= 1024;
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

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements AccountInfoOrBuilder {
            private int bitField0_;
            private Object id_ = "";
            private Object avatar_ = "";
            private Object userName_ = "";
            private Object maskRealName_ = "";
            private Object maskEmail_ = "";
            private Object maskIdNumber_ = "";
            private Object maskMobile_ = "";
            private Object birthDay_ = "";
            private Object country_ = "";
            private Object sex_ = "";
            private Object classifyByAge_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AccountInfo.class, Builder.class);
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
                this.id_ = "";
                this.avatar_ = "";
                this.userName_ = "";
                this.maskRealName_ = "";
                this.maskEmail_ = "";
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
                return PbAccountInfo.internal_static_com_heytap_login_pb_AccountInfo_descriptor;
            }

            @Override
            public AccountInfo getDefaultInstanceForType() {
                return AccountInfo.getDefaultInstance();
            }

            @Override
            public AccountInfo build() {
                AccountInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public AccountInfo buildPartial() {
                AccountInfo result = new AccountInfo(this);
                result.id_ = this.id_;
                result.avatar_ = this.avatar_;
                result.userName_ = this.userName_;
                result.maskRealName_ = this.maskRealName_;
                result.maskEmail_ = this.maskEmail_;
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
                if (other instanceof AccountInfo) {
                    return mergeFrom((AccountInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AccountInfo other) {
                if (other == AccountInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.bitField0_ |= 1;
                    this.id_ = other.id_;
                    onChanged();
                }
                if (other.hasAvatar()) {
                    this.bitField0_ |= 2;
                    this.avatar_ = other.avatar_;
                    onChanged();
                }
                if (other.hasUserName()) {
                    this.bitField0_ |= 4;
                    this.userName_ = other.userName_;
                    onChanged();
                }
                if (other.hasMaskRealName()) {
                    this.bitField0_ |= 8;
                    this.maskRealName_ = other.maskRealName_;
                    onChanged();
                }
                if (other.hasMaskEmail()) {
                    this.bitField0_ |= 16;
                    this.maskEmail_ = other.maskEmail_;
                    onChanged();
                }
                if (other.hasMaskIdNumber()) {
                    this.bitField0_ |= 32;
                    this.maskIdNumber_ = other.maskIdNumber_;
                    onChanged();
                }
                if (other.hasMaskMobile()) {
                    this.bitField0_ |= 64;
                    this.maskMobile_ = other.maskMobile_;
                    onChanged();
                }
                if (other.hasBirthDay()) {
                    this.bitField0_ |= 128;
                    this.birthDay_ = other.birthDay_;
                    onChanged();
                }
                if (other.hasCountry()) {
                    this.bitField0_ |= 256;
                    this.country_ = other.country_;
                    onChanged();
                }
                if (other.hasSex()) {
                    this.bitField0_ |= 512;
                    this.sex_ = other.sex_;
                    onChanged();
                }
                if (other.hasClassifyByAge()) {
                    this.bitField0_ |= 1024;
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
                AccountInfo parsedMessage = null;
                try {
                    parsedMessage = AccountInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccountInfo) e.getUnfinishedMessage();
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
            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getId() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.id_ = s;
                }
                return s;
            }

            @Override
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
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = AccountInfo.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            @Override
            public boolean hasAvatar() {
                return (this.bitField0_ & 2) == 2;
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
                this.bitField0_ |= 2;
                this.avatar_ = value;
                onChanged();
                return this;
            }

            public Builder setAvatarBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.avatar_ = value;
                onChanged();
                return this;
            }

            public Builder clearAvatar() {
                this.bitField0_ &= -3;
                this.avatar_ = AccountInfo.getDefaultInstance().getAvatar();
                onChanged();
                return this;
            }

            @Override
            public boolean hasUserName() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getUserName() {
                Object ref = this.userName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (true) {
                    this.userName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getUserNameBytes() {
                Object ref = this.userName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userName_ = b;
                return b;
            }

            public Builder setUserName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.userName_ = value;
                onChanged();
                return this;
            }

            public Builder setUserNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.userName_ = value;
                onChanged();
                return this;
            }

            public Builder clearUserName() {
                this.bitField0_ &= -5;
                this.userName_ = AccountInfo.getDefaultInstance().getUserName();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskRealName() {
                return (this.bitField0_ & 8) == 8;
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
                this.bitField0_ |= 8;
                this.maskRealName_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskRealNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.maskRealName_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskRealName() {
                this.bitField0_ &= -9;
                this.maskRealName_ = AccountInfo.getDefaultInstance().getMaskRealName();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskEmail() {
                return (this.bitField0_ & 16) == 16;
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
                this.bitField0_ |= 16;
                this.maskEmail_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskEmailBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.maskEmail_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskEmail() {
                this.bitField0_ &= -17;
                this.maskEmail_ = AccountInfo.getDefaultInstance().getMaskEmail();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskIdNumber() {
                return (this.bitField0_ & 32) == 32;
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
                this.bitField0_ |= 32;
                this.maskIdNumber_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskIdNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.maskIdNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskIdNumber() {
                this.bitField0_ &= -33;
                this.maskIdNumber_ = AccountInfo.getDefaultInstance().getMaskIdNumber();
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaskMobile() {
                return (this.bitField0_ & 64) == 64;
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
                this.bitField0_ |= 64;
                this.maskMobile_ = value;
                onChanged();
                return this;
            }

            public Builder setMaskMobileBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 64;
                this.maskMobile_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaskMobile() {
                this.bitField0_ &= -65;
                this.maskMobile_ = AccountInfo.getDefaultInstance().getMaskMobile();
                onChanged();
                return this;
            }

            @Override
            public boolean hasBirthDay() {
                return (this.bitField0_ & 128) == 128;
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
                this.bitField0_ |= 128;
                this.birthDay_ = value;
                onChanged();
                return this;
            }

            public Builder setBirthDayBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 128;
                this.birthDay_ = value;
                onChanged();
                return this;
            }

            public Builder clearBirthDay() {
                this.bitField0_ &= -129;
                this.birthDay_ = AccountInfo.getDefaultInstance().getBirthDay();
                onChanged();
                return this;
            }

            @Override
            public boolean hasCountry() {
                return (this.bitField0_ & 256) == 256;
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
                this.bitField0_ |= 256;
                this.country_ = value;
                onChanged();
                return this;
            }

            public Builder setCountryBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.country_ = value;
                onChanged();
                return this;
            }

            public Builder clearCountry() {
                this.bitField0_ &= -257;
                this.country_ = AccountInfo.getDefaultInstance().getCountry();
                onChanged();
                return this;
            }

            @Override
            public boolean hasSex() {
                return (this.bitField0_ & 512) == 512;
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
                this.bitField0_ |= 512;
                this.sex_ = value;
                onChanged();
                return this;
            }

            public Builder setSexBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 512;
                this.sex_ = value;
                onChanged();
                return this;
            }

            public Builder clearSex() {
                this.bitField0_ &= -513;
                this.sex_ = AccountInfo.getDefaultInstance().getSex();
                onChanged();
                return this;
            }

            @Override
            public boolean hasClassifyByAge() {
                return (this.bitField0_ & 1024) == 1024;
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
                this.bitField0_ |= 1024;
                this.classifyByAge_ = value;
                onChanged();
                return this;
            }

            public Builder setClassifyByAgeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1024;
                this.classifyByAge_ = value;
                onChanged();
                return this;
            }

            public Builder clearClassifyByAge() {
                this.bitField0_ &= -1025;
                this.classifyByAge_ = AccountInfo.getDefaultInstance().getClassifyByAge();
                onChanged();
                return this;
            }
        }
    }

    public interface AccountInfoOrBuilder extends MessageOrBuilder {
        boolean hasId();

        String getId();

        ByteString getIdBytes();

        boolean hasAvatar();

        String getAvatar();

        ByteString getAvatarBytes();

        boolean hasUserName();

        String getUserName();

        ByteString getUserNameBytes();

        boolean hasMaskRealName();

        String getMaskRealName();

        ByteString getMaskRealNameBytes();

        boolean hasMaskEmail();

        String getMaskEmail();

        ByteString getMaskEmailBytes();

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

