package com.heytap.video.pb.common;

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

public final class PbAppInfo {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_common_AppInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_AppInfo_fieldAccessorTable;

    public static final class AppInfo extends GeneratedMessage implements AppInfoOrBuilder {
        public static final int APPDESCURL_FIELD_NUMBER = 17;
        public static final int APPID_FIELD_NUMBER = 1;
        public static final int APPNAME_FIELD_NUMBER = 2;
        public static Parser<AppInfo> PARSER;
        public static final int BOOKSTATUS_FIELD_NUMBER = 15;
        public static final int DESC_FIELD_NUMBER = 14;
        public static final int DEVELOPER_FIELD_NUMBER = 9;
        public static final int GRADE_FIELD_NUMBER = 5;
        public static final int ICONURL_FIELD_NUMBER = 11;
        public static final int PERMISSIONJUMP_FIELD_NUMBER = 7;
        public static final int PKGNAME_FIELD_NUMBER = 3;
        public static final int PKGPERMISS_FIELD_NUMBER = 10;
        public static final int PRIVACYJUMP_FIELD_NUMBER = 6;
        public static final int SHORTDESC_FIELD_NUMBER = 13;
        public static final int SIZE_FIELD_NUMBER = 4;
        public static final int STATUS_FIELD_NUMBER = 12;
        public static final int TOKEN_FIELD_NUMBER = 16;
        public static final int VERSIONNAME_FIELD_NUMBER = 8;
        private static final AppInfo defaultInstance;
        private static final long serialVersionUID = 0;
        private Object appDescUrl_;
        private long appId_;
        private Object appName_;
        private int bitField0_;
        private int bookStatus_;
        private Object desc_;
        private Object developer_;
        private int grade_;
        private Object iconUrl_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object permissionJump_;
        private Object pkgName_;
        private Object pkgPermiss_;
        private Object privacyJump_;
        private Object shortDesc_;
        private long size_;
        private int status_;
        private Object token_;
        private Object versionName_;
        private final UnknownFieldSet unknownFields;

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AppInfoOrBuilder {
            private Object appDescUrl_;
            private long appId_;
            private Object appName_;
            private int bitField0_;
            private int bookStatus_;
            private Object desc_;
            private Object developer_;
            private int grade_;
            private Object iconUrl_;
            private Object permissionJump_;
            private Object pkgName_;
            private Object pkgPermiss_;
            private Object privacyJump_;
            private Object shortDesc_;
            private long size_;
            private int status_;
            private Object token_;
            private Object versionName_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbAppInfo.internal_static_common_AppInfo_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbAppInfo.internal_static_common_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, Builder.class);
            }

            private Builder() {
                this.appName_ = "";
                this.pkgName_ = "";
                this.privacyJump_ = "";
                this.permissionJump_ = "";
                this.versionName_ = "";
                this.developer_ = "";
                this.pkgPermiss_ = "";
                this.iconUrl_ = "";
                this.shortDesc_ = "";
                this.desc_ = "";
                this.token_ = "";
                this.appDescUrl_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.appName_ = "";
                this.pkgName_ = "";
                this.privacyJump_ = "";
                this.permissionJump_ = "";
                this.versionName_ = "";
                this.developer_ = "";
                this.pkgPermiss_ = "";
                this.iconUrl_ = "";
                this.shortDesc_ = "";
                this.desc_ = "";
                this.token_ = "";
                this.appDescUrl_ = "";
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
                this.appId_ = 0;
                this.bitField0_ &= -2;
                this.appName_ = "";
                this.bitField0_ &= -3;
                this.pkgName_ = "";
                this.bitField0_ &= -5;
                this.size_ = 0;
                this.bitField0_ &= -9;
                this.grade_ = 0;
                this.bitField0_ &= -17;
                this.privacyJump_ = "";
                this.bitField0_ &= -33;
                this.permissionJump_ = "";
                this.bitField0_ &= -65;
                this.versionName_ = "";
                this.bitField0_ &= -129;
                this.developer_ = "";
                this.bitField0_ &= -257;
                this.pkgPermiss_ = "";
                this.bitField0_ &= -513;
                this.iconUrl_ = "";
                this.bitField0_ &= -1025;
                this.status_ = 0;
                this.bitField0_ &= -2049;
                this.shortDesc_ = "";
                this.bitField0_ &= -4097;
                this.desc_ = "";
                this.bitField0_ &= -8193;
                this.bookStatus_ = 0;
                this.bitField0_ &= -16385;
                this.token_ = "";
                this.bitField0_ &= -32769;
                this.appDescUrl_ = "";
                this.bitField0_ &= -65537;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbAppInfo.internal_static_common_AppInfo_descriptor;
            }

            public AppInfo getDefaultInstanceForType() {
                return AppInfo.getDefaultInstance();
            }

            public AppInfo build() {
                AppInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public AppInfo buildPartial() {
                AppInfo result = new AppInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0|1;
                }
                result.appId_ = this.appId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.appName_ = this.appName_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.pkgName_ = this.pkgName_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.size_ = this.size_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.grade_ = this.grade_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.privacyJump_ = this.privacyJump_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.permissionJump_ = this.permissionJump_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.versionName_ = this.versionName_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.developer_ = this.developer_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.pkgPermiss_ = this.pkgPermiss_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }
                result.iconUrl_ = this.iconUrl_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }
                result.status_ = this.status_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }
                result.shortDesc_ = this.shortDesc_;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }
                result.desc_ = this.desc_;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }
                result.bookStatus_ = this.bookStatus_;
                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }
                result.token_ = this.token_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }
                result.appDescUrl_ = this.appDescUrl_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AppInfo) {
                    return mergeFrom((AppInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AppInfo other) {
                if (other == AppInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasAppName()) {
                    this.bitField0_ |= 2;
                    this.appName_ = other.appName_;
                    onChanged();
                }
                if (other.hasPkgName()) {
                    this.bitField0_ |= 4;
                    this.pkgName_ = other.pkgName_;
                    onChanged();
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasGrade()) {
                    setGrade(other.getGrade());
                }
                if (other.hasPrivacyJump()) {
                    this.bitField0_ |= 32;
                    this.privacyJump_ = other.privacyJump_;
                    onChanged();
                }
                if (other.hasPermissionJump()) {
                    this.bitField0_ |= 64;
                    this.permissionJump_ = other.permissionJump_;
                    onChanged();
                }
                if (other.hasVersionName()) {
                    this.bitField0_ |= 128;
                    this.versionName_ = other.versionName_;
                    onChanged();
                }
                if (other.hasDeveloper()) {
                    this.bitField0_ |= 256;
                    this.developer_ = other.developer_;
                    onChanged();
                }
                if (other.hasPkgPermiss()) {
                    this.bitField0_ |= 512;
                    this.pkgPermiss_ = other.pkgPermiss_;
                    onChanged();
                }
                if (other.hasIconUrl()) {
                    this.bitField0_ |= 1024;
                    this.iconUrl_ = other.iconUrl_;
                    onChanged();
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasShortDesc()) {
                    this.bitField0_ |= 4096;
                    this.shortDesc_ = other.shortDesc_;
                    onChanged();
                }
                if (other.hasDesc()) {
                    this.bitField0_ |= 8192;
                    this.desc_ = other.desc_;
                    onChanged();
                }
                if (other.hasBookStatus()) {
                    setBookStatus(other.getBookStatus());
                }
                if (other.hasToken()) {
                    this.bitField0_ |= 32768;
                    this.token_ = other.token_;
                    onChanged();
                }
                if (other.hasAppDescUrl()) {
                    this.bitField0_ |= 65536;
                    this.appDescUrl_ = other.appDescUrl_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                try {
                    AppInfo parsedMessage2 = AppInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    AppInfo parsedMessage = (AppInfo) e.getUnfinishedMessage();
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e;
                }
            }

            public boolean hasAppId() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getAppId() {
                return this.appId_;
            }

            public Builder setAppId(long value) {
                this.bitField0_ |= 1;
                this.appId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppId() {
                this.bitField0_ &= -2;
                this.appId_ = 0;
                onChanged();
                return this;
            }

            public boolean hasAppName() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getAppName() {
                Object ref = this.appName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.appName_ = s;
                return s;
            }

            public ByteString getAppNameBytes() {
                Object ref = this.appName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appName_ = b;
                return b;
            }

            public Builder setAppName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.appName_ = value;
                onChanged();
                return this;
            }

            public Builder setAppNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.appName_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppName() {
                this.bitField0_ &= -3;
                this.appName_ = AppInfo.getDefaultInstance().getAppName();
                onChanged();
                return this;
            }

            public boolean hasPkgName() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getPkgName() {
                Object ref = this.pkgName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.pkgName_ = s;
                return s;
            }

            public ByteString getPkgNameBytes() {
                Object ref = this.pkgName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.pkgName_ = b;
                return b;
            }

            public Builder setPkgName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.pkgName_ = value;
                onChanged();
                return this;
            }

            public Builder setPkgNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.pkgName_ = value;
                onChanged();
                return this;
            }

            public Builder clearPkgName() {
                this.bitField0_ &= -5;
                this.pkgName_ = AppInfo.getDefaultInstance().getPkgName();
                onChanged();
                return this;
            }

            public boolean hasSize() {
                return (this.bitField0_ & 8) == 8;
            }

            public long getSize() {
                return this.size_;
            }

            public Builder setSize(long value) {
                this.bitField0_ |= 8;
                this.size_ = value;
                onChanged();
                return this;
            }

            public Builder clearSize() {
                this.bitField0_ &= -9;
                this.size_ = 0;
                onChanged();
                return this;
            }

            public boolean hasGrade() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getGrade() {
                return this.grade_;
            }

            public Builder setGrade(int value) {
                this.bitField0_ |= 16;
                this.grade_ = value;
                onChanged();
                return this;
            }

            public Builder clearGrade() {
                this.bitField0_ &= -17;
                this.grade_ = 0;
                onChanged();
                return this;
            }

            public boolean hasPrivacyJump() {
                return (this.bitField0_ & 32) == 32;
            }

            public String getPrivacyJump() {
                Object ref = this.privacyJump_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.privacyJump_ = s;
                return s;
            }

            public ByteString getPrivacyJumpBytes() {
                Object ref = this.privacyJump_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.privacyJump_ = b;
                return b;
            }

            public Builder setPrivacyJump(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.privacyJump_ = value;
                onChanged();
                return this;
            }

            public Builder setPrivacyJumpBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.privacyJump_ = value;
                onChanged();
                return this;
            }

            public Builder clearPrivacyJump() {
                this.bitField0_ &= -33;
                this.privacyJump_ = AppInfo.getDefaultInstance().getPrivacyJump();
                onChanged();
                return this;
            }

            public boolean hasPermissionJump() {
                return (this.bitField0_ & 64) == 64;
            }

            public String getPermissionJump() {
                Object ref = this.permissionJump_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.permissionJump_ = s;
                return s;
            }

            public ByteString getPermissionJumpBytes() {
                Object ref = this.permissionJump_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.permissionJump_ = b;
                return b;
            }

            public Builder setPermissionJump(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 64;
                this.permissionJump_ = value;
                onChanged();
                return this;
            }

            public Builder setPermissionJumpBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 64;
                this.permissionJump_ = value;
                onChanged();
                return this;
            }

            public Builder clearPermissionJump() {
                this.bitField0_ &= -65;
                this.permissionJump_ = AppInfo.getDefaultInstance().getPermissionJump();
                onChanged();
                return this;
            }

            public boolean hasVersionName() {
                return (this.bitField0_ & 128) == 128;
            }

            public String getVersionName() {
                Object ref = this.versionName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.versionName_ = s;
                return s;
            }

            public ByteString getVersionNameBytes() {
                Object ref = this.versionName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.versionName_ = b;
                return b;
            }

            public Builder setVersionName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 128;
                this.versionName_ = value;
                onChanged();
                return this;
            }

            public Builder setVersionNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 128;
                this.versionName_ = value;
                onChanged();
                return this;
            }

            public Builder clearVersionName() {
                this.bitField0_ &= -129;
                this.versionName_ = AppInfo.getDefaultInstance().getVersionName();
                onChanged();
                return this;
            }

            public boolean hasDeveloper() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getDeveloper() {
                Object ref = this.developer_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.developer_ = s;
                return s;
            }

            public ByteString getDeveloperBytes() {
                Object ref = this.developer_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.developer_ = b;
                return b;
            }

            public Builder setDeveloper(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.developer_ = value;
                onChanged();
                return this;
            }

            public Builder setDeveloperBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.developer_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeveloper() {
                this.bitField0_ &= -257;
                this.developer_ = AppInfo.getDefaultInstance().getDeveloper();
                onChanged();
                return this;
            }

            public boolean hasPkgPermiss() {
                return (this.bitField0_ & 512) == 512;
            }

            public String getPkgPermiss() {
                Object ref = this.pkgPermiss_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.pkgPermiss_ = s;
                return s;
            }

            public ByteString getPkgPermissBytes() {
                Object ref = this.pkgPermiss_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.pkgPermiss_ = b;
                return b;
            }

            public Builder setPkgPermiss(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 512;
                this.pkgPermiss_ = value;
                onChanged();
                return this;
            }

            public Builder setPkgPermissBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 512;
                this.pkgPermiss_ = value;
                onChanged();
                return this;
            }

            public Builder clearPkgPermiss() {
                this.bitField0_ &= -513;
                this.pkgPermiss_ = AppInfo.getDefaultInstance().getPkgPermiss();
                onChanged();
                return this;
            }

            public boolean hasIconUrl() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public String getIconUrl() {
                Object ref = this.iconUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.iconUrl_ = s;
                return s;
            }

            public ByteString getIconUrlBytes() {
                Object ref = this.iconUrl_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.iconUrl_ = b;
                return b;
            }

            public Builder setIconUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1024;
                this.iconUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setIconUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1024;
                this.iconUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearIconUrl() {
                this.bitField0_ &= -1025;
                this.iconUrl_ = AppInfo.getDefaultInstance().getIconUrl();
                onChanged();
                return this;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public int getStatus() {
                return this.status_;
            }

            public Builder setStatus(int value) {
                this.bitField0_ |= 2048;
                this.status_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.bitField0_ &= -2049;
                this.status_ = 0;
                onChanged();
                return this;
            }

            public boolean hasShortDesc() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public String getShortDesc() {
                Object ref = this.shortDesc_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.shortDesc_ = s;
                return s;
            }

            public ByteString getShortDescBytes() {
                Object ref = this.shortDesc_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shortDesc_ = b;
                return b;
            }

            public Builder setShortDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4096;
                this.shortDesc_ = value;
                onChanged();
                return this;
            }

            public Builder setShortDescBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4096;
                this.shortDesc_ = value;
                onChanged();
                return this;
            }

            public Builder clearShortDesc() {
                this.bitField0_ &= -4097;
                this.shortDesc_ = AppInfo.getDefaultInstance().getShortDesc();
                onChanged();
                return this;
            }

            public boolean hasDesc() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public String getDesc() {
                Object ref = this.desc_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.desc_ = s;
                return s;
            }

            public ByteString getDescBytes() {
                Object ref = this.desc_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.desc_ = b;
                return b;
            }

            public Builder setDesc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8192;
                this.desc_ = value;
                onChanged();
                return this;
            }

            public Builder setDescBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8192;
                this.desc_ = value;
                onChanged();
                return this;
            }

            public Builder clearDesc() {
                this.bitField0_ &= -8193;
                this.desc_ = AppInfo.getDefaultInstance().getDesc();
                onChanged();
                return this;
            }

            public boolean hasBookStatus() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public int getBookStatus() {
                return this.bookStatus_;
            }

            public Builder setBookStatus(int value) {
                this.bitField0_ |= 16384;
                this.bookStatus_ = value;
                onChanged();
                return this;
            }

            public Builder clearBookStatus() {
                this.bitField0_ &= -16385;
                this.bookStatus_ = 0;
                onChanged();
                return this;
            }

            public boolean hasToken() {
                return (this.bitField0_ & 32768) == 32768;
            }

            public String getToken() {
                Object ref = this.token_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.token_ = s;
                return s;
            }

            public ByteString getTokenBytes() {
                Object ref = this.token_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.token_ = b;
                return b;
            }

            public Builder setToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32768;
                this.token_ = value;
                onChanged();
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32768;
                this.token_ = value;
                onChanged();
                return this;
            }

            public Builder clearToken() {
                this.bitField0_ &= -32769;
                this.token_ = AppInfo.getDefaultInstance().getToken();
                onChanged();
                return this;
            }

            public boolean hasAppDescUrl() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public String getAppDescUrl() {
                Object ref = this.appDescUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.appDescUrl_ = s;
                return s;
            }

            public ByteString getAppDescUrlBytes() {
                Object ref = this.appDescUrl_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appDescUrl_ = b;
                return b;
            }

            public Builder setAppDescUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 65536;
                this.appDescUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setAppDescUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 65536;
                this.appDescUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppDescUrl() {
                this.bitField0_ &= -65537;
                this.appDescUrl_ = AppInfo.getDefaultInstance().getAppDescUrl();
                onChanged();
                return this;
            }
        }

        static {
            PARSER = new AbstractParser<AppInfo>() {
                public AppInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AppInfo(input, extensionRegistry);
                }
            };
            defaultInstance = new AppInfo(true);
            defaultInstance.initFields();
        }

        private AppInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private AppInfo(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static AppInfo getDefaultInstance() {
            return defaultInstance;
        }

        public AppInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AppInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.appId_ = input.readInt64();
                                break;
                            case 18:
                                this.bitField0_ |= 2;
                                ByteString bs = input.readBytes();
                                this.appName_ = bs;
                                break;
                            case 26:
                                this.bitField0_ |= 4;
                                bs = input.readBytes();
                                this.pkgName_ = bs;
                                break;
                            case 32:
                                this.bitField0_ |= 8;
                                this.size_ = input.readInt64();
                                break;
                            case 40:
                                this.bitField0_ |= 16;
                                this.grade_ = input.readInt32();
                                break;
                            case 50:
                                this.bitField0_ |= 32;
                                bs = input.readBytes();
                                this.privacyJump_ = bs;
                                break;
                            case 58:
                                this.bitField0_ |= 64;
                                bs = input.readBytes();
                                this.permissionJump_ = bs;
                                break;
                            case 66:
                                this.bitField0_ |= 128;
                                bs = input.readBytes();
                                this.versionName_ = bs;
                                break;
                            case 74:
                                this.bitField0_ |= 256;
                                bs = input.readBytes();
                                this.developer_ = bs;
                                break;
                            case 82:
                                this.bitField0_ |= 512;
                                bs = input.readBytes();
                                this.pkgPermiss_ = bs;
                                break;
                            case 90:
                                this.bitField0_ |= 1024;
                                bs = input.readBytes();
                                this.iconUrl_ = bs;
                                break;
                            case 96:
                                this.bitField0_ |= 2048;
                                this.status_ = input.readInt32();
                                break;
                            case 106:
                                this.bitField0_ |= 4096;
                                bs = input.readBytes();
                                this.shortDesc_ = bs;
                                break;
                            case 114:
                                this.bitField0_ |= 8192;
                                bs = input.readBytes();
                                this.desc_ = bs;
                                break;
                            case 120:
                                this.bitField0_ |= 16384;
                                this.bookStatus_ = input.readInt32();
                                break;
                            case 130:
                                this.bitField0_ |= 32768;
                                bs = input.readBytes();
                                this.token_ = bs;
                                break;
                            case 138:
                                this.bitField0_ |= 65536;
                                bs = input.readBytes();
                                this.appDescUrl_ = bs;
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbAppInfo.internal_static_common_AppInfo_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbAppInfo.internal_static_common_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, Builder.class);
        }

        public Parser<AppInfo> getParserForType() {
            return PARSER;
        }

        public boolean hasAppId() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getAppId() {
            return this.appId_;
        }

        public boolean hasAppName() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getAppName() {
            Object ref = this.appName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.appName_ = s;
            return s;
        }

        public ByteString getAppNameBytes() {
            Object ref = this.appName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.appName_ = b;
            return b;
        }

        public boolean hasPkgName() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getPkgName() {
            Object ref = this.pkgName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.pkgName_ = s;
            return s;
        }

        public ByteString getPkgNameBytes() {
            Object ref = this.pkgName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.pkgName_ = b;
            return b;
        }

        public boolean hasSize() {
            return (this.bitField0_ & 8) == 8;
        }

        public long getSize() {
            return this.size_;
        }

        public boolean hasGrade() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getGrade() {
            return this.grade_;
        }

        public boolean hasPrivacyJump() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getPrivacyJump() {
            Object ref = this.privacyJump_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.privacyJump_ = s;
            return s;
        }

        public ByteString getPrivacyJumpBytes() {
            Object ref = this.privacyJump_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.privacyJump_ = b;
            return b;
        }

        public boolean hasPermissionJump() {
            return (this.bitField0_ & 64) == 64;
        }

        public String getPermissionJump() {
            Object ref = this.permissionJump_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.permissionJump_ = s;
            return s;
        }

        public ByteString getPermissionJumpBytes() {
            Object ref = this.permissionJump_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.permissionJump_ = b;
            return b;
        }

        public boolean hasVersionName() {
            return (this.bitField0_ & 128) == 128;
        }

        public String getVersionName() {
            Object ref = this.versionName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.versionName_ = s;
            return s;
        }

        public ByteString getVersionNameBytes() {
            Object ref = this.versionName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.versionName_ = b;
            return b;
        }

        public boolean hasDeveloper() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getDeveloper() {
            Object ref = this.developer_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.developer_ = s;
            return s;
        }

        public ByteString getDeveloperBytes() {
            Object ref = this.developer_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.developer_ = b;
            return b;
        }

        public boolean hasPkgPermiss() {
            return (this.bitField0_ & 512) == 512;
        }

        public String getPkgPermiss() {
            Object ref = this.pkgPermiss_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.pkgPermiss_ = s;
            return s;
        }

        public ByteString getPkgPermissBytes() {
            Object ref = this.pkgPermiss_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.pkgPermiss_ = b;
            return b;
        }

        public boolean hasIconUrl() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public String getIconUrl() {
            Object ref = this.iconUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.iconUrl_ = s;
            return s;
        }

        public ByteString getIconUrlBytes() {
            Object ref = this.iconUrl_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.iconUrl_ = b;
            return b;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public int getStatus() {
            return this.status_;
        }

        public boolean hasShortDesc() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public String getShortDesc() {
            Object ref = this.shortDesc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.shortDesc_ = s;
            return s;
        }

        public ByteString getShortDescBytes() {
            Object ref = this.shortDesc_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.shortDesc_ = b;
            return b;
        }

        public boolean hasDesc() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public String getDesc() {
            Object ref = this.desc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.desc_ = s;
            return s;
        }

        public ByteString getDescBytes() {
            Object ref = this.desc_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.desc_ = b;
            return b;
        }

        public boolean hasBookStatus() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public int getBookStatus() {
            return this.bookStatus_;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public String getToken() {
            Object ref = this.token_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.token_ = s;
            return s;
        }

        public ByteString getTokenBytes() {
            Object ref = this.token_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.token_ = b;
            return b;
        }

        public boolean hasAppDescUrl() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public String getAppDescUrl() {
            Object ref = this.appDescUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.appDescUrl_ = s;
            return s;
        }

        public ByteString getAppDescUrlBytes() {
            Object ref = this.appDescUrl_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.appDescUrl_ = b;
            return b;
        }

        private void initFields() {
            this.appId_ = 0;
            this.appName_ = "";
            this.pkgName_ = "";
            this.size_ = 0;
            this.grade_ = 0;
            this.privacyJump_ = "";
            this.permissionJump_ = "";
            this.versionName_ = "";
            this.developer_ = "";
            this.pkgPermiss_ = "";
            this.iconUrl_ = "";
            this.status_ = 0;
            this.shortDesc_ = "";
            this.desc_ = "";
            this.bookStatus_ = 0;
            this.token_ = "";
            this.appDescUrl_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.appId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getAppNameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getPkgNameBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.size_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.grade_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getPrivacyJumpBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getPermissionJumpBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(8, getVersionNameBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, getDeveloperBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeBytes(10, getPkgPermissBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeBytes(11, getIconUrlBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeInt32(12, this.status_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, getShortDescBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, getDescBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeInt32(15, this.bookStatus_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.writeBytes(16, getTokenBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeBytes(17, getAppDescUrlBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.appId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getAppNameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getPkgNameBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt64Size(4, this.size_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt32Size(5, this.grade_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getPrivacyJumpBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, getPermissionJumpBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeBytesSize(8, getVersionNameBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeBytesSize(9, getDeveloperBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(10, getPkgPermissBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeBytesSize(11, getIconUrlBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeInt32Size(12, this.status_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeBytesSize(13, getShortDescBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeBytesSize(14, getDescBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream.computeInt32Size(15, this.bookStatus_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size += CodedOutputStream.computeBytesSize(16, getTokenBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeBytesSize(17, getAppDescUrlBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AppInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AppInfo) PARSER.parseFrom(data);
        }

        public static AppInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AppInfo) PARSER.parseFrom(data);
        }

        public static AppInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppInfo parseFrom(InputStream input) throws IOException {
            return (AppInfo) PARSER.parseFrom(input);
        }

        public static AppInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AppInfo) PARSER.parseFrom(input, extensionRegistry);
        }

        public static AppInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (AppInfo) PARSER.parseDelimitedFrom(input);
        }

        public static AppInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AppInfo) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AppInfo parseFrom(CodedInputStream input) throws IOException {
            return (AppInfo) PARSER.parseFrom(input);
        }

        public static AppInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AppInfo) PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(AppInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }
    }

    public static interface AppInfoOrBuilder extends MessageOrBuilder {
        String getAppDescUrl();

        ByteString getAppDescUrlBytes();

        long getAppId();

        String getAppName();

        ByteString getAppNameBytes();

        int getBookStatus();

        String getDesc();

        ByteString getDescBytes();

        String getDeveloper();

        ByteString getDeveloperBytes();

        int getGrade();

        String getIconUrl();

        ByteString getIconUrlBytes();

        String getPermissionJump();

        ByteString getPermissionJumpBytes();

        String getPkgName();

        ByteString getPkgNameBytes();

        String getPkgPermiss();

        ByteString getPkgPermissBytes();

        String getPrivacyJump();

        ByteString getPrivacyJumpBytes();

        String getShortDesc();

        ByteString getShortDescBytes();

        long getSize();

        int getStatus();

        String getToken();

        ByteString getTokenBytes();

        String getVersionName();

        ByteString getVersionNameBytes();

        boolean hasAppDescUrl();

        boolean hasAppId();

        boolean hasAppName();

        boolean hasBookStatus();

        boolean hasDesc();

        boolean hasDeveloper();

        boolean hasGrade();

        boolean hasIconUrl();

        boolean hasPermissionJump();

        boolean hasPkgName();

        boolean hasPkgPermiss();

        boolean hasPrivacyJump();

        boolean hasShortDesc();

        boolean hasSize();

        boolean hasStatus();

        boolean hasToken();

        boolean hasVersionName();
    }

    private PbAppInfo() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {"\n\u001eproto/common/pb_app_info.proto\u0012\u0006common\"\u00b9\u0002\n\u0007AppInfo\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0003\u0012\u000f\n\u0007appName\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007pkgName\u0018\u0003 \u0001(\t\u0012\f\n\u0004size\u0018\u0004 \u0001(\u0003\u0012\r\n\u0005grade\u0018\u0005 \u0001(\u0005\u0012\u0013\n\u000bprivacyJump\u0018\u0006 \u0001(\t\u0012\u0016\n\u000epermissionJump\u0018\u0007 \u0001(\t\u0012\u0013\n\u000bversionName\u0018\b \u0001(\t\u0012\u0011\n\tdeveloper\u0018\t \u0001(\t\u0012\u0012\n\npkgPermiss\u0018\n \u0001(\t\u0012\u000f\n\u0007iconUrl\u0018\u000b \u0001(\t\u0012\u000e\n\u0006status\u0018\f \u0001(\u0005\u0012\u0011\n\tshortDesc\u0018\r \u0001(\t\u0012\f\n\u0004desc\u0018\u000e \u0001(\t\u0012\u0012\n\nbookStatus\u0018\u000f \u0001(\u0005\u0012\r\n\u0005token\u0018\u0010 \u0001(\t\u0012\u0012\n\nappDescUrl\u0018\u0011 \u0001(\tB\u001c\n\u001acom.heytap.video.pb.common"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbAppInfo.descriptor = root;
                internal_static_common_AppInfo_descriptor = (Descriptors.Descriptor) PbAppInfo.getDescriptor().getMessageTypes().get(0);
                internal_static_common_AppInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_common_AppInfo_descriptor, new String[]{"AppId", "AppName", "PkgName", "Size", "Grade", "PrivacyJump", "PermissionJump", "VersionName", "Developer", "PkgPermiss", "IconUrl", "Status", "ShortDesc", "Desc", "BookStatus", "Token", "AppDescUrl"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }
}
