package com.heytap.common.ad.pbbean;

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

public final class PbGrantRedPacketOrder {
    private static Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] strArr = {"\n\u001fpb_grant_red_packet_order.proto\u0012\u001bcom.heytap.common.ad.pbbean\"\u00d4\u0001\n\u0013GrantRedPacketOrder\u0012\u000e\n\u0006flowNo\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006amount\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004rpNo\u0018\u0003 \u0001(\t\u0012\r\n\u0005ssoId\u0018\u0004 \u0001(\t\u0012\u0011\n\trpBatchNo\u0018\u0005 \u0001(\t\u0012\u0011\n\tgrantTime\u0018\u0006 \u0001(\u0003\u0012\u0019\n\u0011receiveExpireTime\u0018\u0007 \u0001(\u0003\u0012\u000e\n\u0006status\u0018\b \u0001(\t\u0012\u0017\n\u000ftoastCopywriter\u0018\t \u0001(\t\u0012\u0016\n\u000ewalletDeeplink\u0018\n \u0001(\t"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbGrantRedPacketOrder.descriptor = fileDescriptor;
                PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_descriptor = PbGrantRedPacketOrder.getDescriptor().getMessageTypes().get(0);
                PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_descriptor, new String[]{"FlowNo", "Amount", "RpNo", "SsoId", "RpBatchNo", "GrantTime", "ReceiveExpireTime", "Status", "ToastCopywriter", "WalletDeeplink"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[0], assigner);
    }

    private PbGrantRedPacketOrder() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public interface GrantRedPacketOrderOrBuilder extends MessageOrBuilder {
        int getAmount();

        String getFlowNo();

        ByteString getFlowNoBytes();

        long getGrantTime();

        long getReceiveExpireTime();

        String getRpBatchNo();

        ByteString getRpBatchNoBytes();

        String getRpNo();

        ByteString getRpNoBytes();

        String getSsoId();

        ByteString getSsoIdBytes();

        String getStatus();

        ByteString getStatusBytes();

        String getToastCopywriter();

        ByteString getToastCopywriterBytes();

        String getWalletDeeplink();

        ByteString getWalletDeeplinkBytes();

        boolean hasAmount();

        boolean hasFlowNo();

        boolean hasGrantTime();

        boolean hasReceiveExpireTime();

        boolean hasRpBatchNo();

        boolean hasRpNo();

        boolean hasSsoId();

        boolean hasStatus();

        boolean hasToastCopywriter();

        boolean hasWalletDeeplink();
    }

    public static final class GrantRedPacketOrder extends GeneratedMessage implements GrantRedPacketOrderOrBuilder {
        public static final int AMOUNT_FIELD_NUMBER = 2;
        public static final int FLOWNO_FIELD_NUMBER = 1;
        public static final int GRANTTIME_FIELD_NUMBER = 6;
        public static final int RECEIVEEXPIRETIME_FIELD_NUMBER = 7;
        public static final int RPBATCHNO_FIELD_NUMBER = 5;
        public static final int RPNO_FIELD_NUMBER = 3;
        public static final int SSOID_FIELD_NUMBER = 4;
        public static final int STATUS_FIELD_NUMBER = 8;
        public static final int TOASTCOPYWRITER_FIELD_NUMBER = 9;
        public static final int WALLETDEEPLINK_FIELD_NUMBER = 10;
        private static final GrantRedPacketOrder defaultInstance = new GrantRedPacketOrder(true);
        private static final long serialVersionUID = 0;
        public static Parser<GrantRedPacketOrder> PARSER = new AbstractParser<GrantRedPacketOrder>() {
            public GrantRedPacketOrder parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new GrantRedPacketOrder(codedInputStream, extensionRegistryLite);
            }
        };
        private int amount_;
        private int bitField0_;
        private long grantTime_;
        private long receiveExpireTime_;
        private Object rpBatchNo_;
        private Object rpNo_;
        private Object ssoId_;
        private Object status_;
        private Object toastCopywriter_;
        private final UnknownFieldSet unknownFields;
        private Object walletDeeplink_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private Object flowNo_;

        private GrantRedPacketOrder(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private GrantRedPacketOrder(boolean z) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        static {
            defaultInstance.initFields();
        }

        public static GrantRedPacketOrder getDefaultInstance() {
            return defaultInstance;
        }

        public GrantRedPacketOrder getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private GrantRedPacketOrder(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            boolean z = false;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 10) {
                                this.bitField0_ |= 1;
                                this.flowNo_ = codedInputStream.readBytes();
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.amount_ = codedInputStream.readInt32();
                            } else if (readTag == 26) {
                                this.bitField0_ |= 4;
                                this.rpNo_ = codedInputStream.readBytes();
                            } else if (readTag == 34) {
                                this.bitField0_ |= 8;
                                this.ssoId_ = codedInputStream.readBytes();
                            } else if (readTag == 42) {
                                this.bitField0_ |= 16;
                                this.rpBatchNo_ = codedInputStream.readBytes();
                            } else if (readTag == 48) {
                                this.bitField0_ |= 32;
                                this.grantTime_ = codedInputStream.readInt64();
                            } else if (readTag == 56) {
                                this.bitField0_ |= 64;
                                this.receiveExpireTime_ = codedInputStream.readInt64();
                            } else if (readTag == 66) {
                                this.bitField0_ |= 128;
                                this.status_ = codedInputStream.readBytes();
                            } else if (readTag == 74) {
                                this.bitField0_ |= 256;
                                this.toastCopywriter_ = codedInputStream.readBytes();
                            } else if (readTag != 82) {
                                if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    z = true;
                                }
                            } else {
                                this.bitField0_ |= 512;
                                this.walletDeeplink_ = codedInputStream.readBytes();
                            }
                        } else {
                            z = true;
                        }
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

        public static final Descriptors.Descriptor getDescriptor() {
            return PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_fieldAccessorTable.ensureFieldAccessorsInitialized(GrantRedPacketOrder.class, Builder.class);
        }

        public Parser<GrantRedPacketOrder> getParserForType() {
            return PARSER;
        }

        public boolean hasFlowNo() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getFlowNo() {
            Object obj = this.flowNo_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.flowNo_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getFlowNoBytes() {
            Object obj = this.flowNo_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.flowNo_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasAmount() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getAmount() {
            return this.amount_;
        }

        public boolean hasRpNo() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getRpNo() {
            Object obj = this.rpNo_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.rpNo_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getRpNoBytes() {
            Object obj = this.rpNo_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.rpNo_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasSsoId() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getSsoId() {
            Object obj = this.ssoId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.ssoId_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getSsoIdBytes() {
            Object obj = this.ssoId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.ssoId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasRpBatchNo() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getRpBatchNo() {
            Object obj = this.rpBatchNo_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.rpBatchNo_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getRpBatchNoBytes() {
            Object obj = this.rpBatchNo_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.rpBatchNo_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasGrantTime() {
            return (this.bitField0_ & 32) == 32;
        }

        public long getGrantTime() {
            return this.grantTime_;
        }

        public boolean hasReceiveExpireTime() {
            return (this.bitField0_ & 64) == 64;
        }

        public long getReceiveExpireTime() {
            return this.receiveExpireTime_;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 128) == 128;
        }

        public String getStatus() {
            Object obj = this.status_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.status_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getStatusBytes() {
            Object obj = this.status_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.status_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasToastCopywriter() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getToastCopywriter() {
            Object obj = this.toastCopywriter_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.toastCopywriter_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getToastCopywriterBytes() {
            Object obj = this.toastCopywriter_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.toastCopywriter_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasWalletDeeplink() {
            return (this.bitField0_ & 512) == 512;
        }

        public String getWalletDeeplink() {
            Object obj = this.walletDeeplink_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.walletDeeplink_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getWalletDeeplinkBytes() {
            Object obj = this.walletDeeplink_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.walletDeeplink_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        private void initFields() {
            this.flowNo_ = "";
            this.amount_ = 0;
            this.rpNo_ = "";
            this.ssoId_ = "";
            this.rpBatchNo_ = "";
            this.grantTime_ = 0;
            this.receiveExpireTime_ = 0;
            this.status_ = "";
            this.toastCopywriter_ = "";
            this.walletDeeplink_ = "";
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getFlowNoBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeInt32(2, this.amount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBytes(3, getRpNoBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, getSsoIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.writeBytes(5, getRpBatchNoBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                codedOutputStream.writeInt64(6, this.grantTime_);
            }
            if ((this.bitField0_ & 64) == 64) {
                codedOutputStream.writeInt64(7, this.receiveExpireTime_);
            }
            if ((this.bitField0_ & 128) == 128) {
                codedOutputStream.writeBytes(8, getStatusBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                codedOutputStream.writeBytes(9, getToastCopywriterBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                codedOutputStream.writeBytes(10, getWalletDeeplinkBytes());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                i2 = 0 + CodedOutputStream.computeBytesSize(1, getFlowNoBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                i2 += CodedOutputStream.computeInt32Size(2, this.amount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                i2 += CodedOutputStream.computeBytesSize(3, getRpNoBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                i2 += CodedOutputStream.computeBytesSize(4, getSsoIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                i2 += CodedOutputStream.computeBytesSize(5, getRpBatchNoBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                i2 += CodedOutputStream.computeInt64Size(6, this.grantTime_);
            }
            if ((this.bitField0_ & 64) == 64) {
                i2 += CodedOutputStream.computeInt64Size(7, this.receiveExpireTime_);
            }
            if ((this.bitField0_ & 128) == 128) {
                i2 += CodedOutputStream.computeBytesSize(8, getStatusBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                i2 += CodedOutputStream.computeBytesSize(9, getToastCopywriterBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                i2 += CodedOutputStream.computeBytesSize(10, getWalletDeeplinkBytes());
            }
            int serializedSize = i2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static GrantRedPacketOrder parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static GrantRedPacketOrder parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static GrantRedPacketOrder parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static GrantRedPacketOrder parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static GrantRedPacketOrder parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static GrantRedPacketOrder parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static GrantRedPacketOrder parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static GrantRedPacketOrder parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static GrantRedPacketOrder parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static GrantRedPacketOrder parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(GrantRedPacketOrder grantRedPacketOrder) {
            return newBuilder().mergeFrom(grantRedPacketOrder);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements GrantRedPacketOrderOrBuilder {
            private int amount_;
            private int bitField0_;
            private long grantTime_;
            private long receiveExpireTime_;
            private Object rpBatchNo_;
            private Object rpNo_;
            private Object ssoId_;
            private Object status_;
            private Object toastCopywriter_;
            private Object walletDeeplink_;
            private Object flowNo_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_fieldAccessorTable.ensureFieldAccessorsInitialized(GrantRedPacketOrder.class, Builder.class);
            }

            private Builder() {
                this.flowNo_ = "";
                this.rpNo_ = "";
                this.ssoId_ = "";
                this.rpBatchNo_ = "";
                this.status_ = "";
                this.toastCopywriter_ = "";
                this.walletDeeplink_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.flowNo_ = "";
                this.rpNo_ = "";
                this.ssoId_ = "";
                this.rpBatchNo_ = "";
                this.status_ = "";
                this.toastCopywriter_ = "";
                this.walletDeeplink_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields, so the flag is only read.
                boolean alwaysUse = GrantRedPacketOrder.alwaysUseFieldBuilders;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.flowNo_ = "";
                this.bitField0_ &= -2;
                this.amount_ = 0;
                this.bitField0_ &= -3;
                this.rpNo_ = "";
                this.bitField0_ &= -5;
                this.ssoId_ = "";
                this.bitField0_ &= -9;
                this.rpBatchNo_ = "";
                this.bitField0_ &= -17;
                this.grantTime_ = 0;
                this.bitField0_ &= -33;
                this.receiveExpireTime_ = 0;
                this.bitField0_ &= -65;
                this.status_ = "";
                this.bitField0_ &= -129;
                this.toastCopywriter_ = "";
                this.bitField0_ &= -257;
                this.walletDeeplink_ = "";
                this.bitField0_ &= -513;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbGrantRedPacketOrder.internal_static_com_heytap_common_ad_pbbean_GrantRedPacketOrder_descriptor;
            }

            public GrantRedPacketOrder getDefaultInstanceForType() {
                return GrantRedPacketOrder.getDefaultInstance();
            }

            public GrantRedPacketOrder build() {
                GrantRedPacketOrder buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public GrantRedPacketOrder buildPartial() {
                GrantRedPacketOrder grantRedPacketOrder = new GrantRedPacketOrder(this);
                int i = this.bitField0_;
                int i2 = 0;
                if ((i & 1) == 1) {
                    i2 = 0 | 1;
                }
                grantRedPacketOrder.flowNo_ = this.flowNo_;
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                grantRedPacketOrder.amount_ = this.amount_;
                if ((i & 4) == 4) {
                    i2 |= 4;
                }
                grantRedPacketOrder.rpNo_ = this.rpNo_;
                if ((i & 8) == 8) {
                    i2 |= 8;
                }
                grantRedPacketOrder.ssoId_ = this.ssoId_;
                if ((i & 16) == 16) {
                    i2 |= 16;
                }
                grantRedPacketOrder.rpBatchNo_ = this.rpBatchNo_;
                if ((i & 32) == 32) {
                    i2 |= 32;
                }
                grantRedPacketOrder.grantTime_ = this.grantTime_;
                if ((i & 64) == 64) {
                    i2 |= 64;
                }
                grantRedPacketOrder.receiveExpireTime_ = this.receiveExpireTime_;
                if ((i & 128) == 128) {
                    i2 |= 128;
                }
                grantRedPacketOrder.status_ = this.status_;
                if ((i & 256) == 256) {
                    i2 |= 256;
                }
                grantRedPacketOrder.toastCopywriter_ = this.toastCopywriter_;
                if ((i & 512) == 512) {
                    i2 |= 512;
                }
                grantRedPacketOrder.walletDeeplink_ = this.walletDeeplink_;
                grantRedPacketOrder.bitField0_ = i2;
                onBuilt();
                return grantRedPacketOrder;
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof GrantRedPacketOrder) {
                    return mergeFrom((GrantRedPacketOrder) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(GrantRedPacketOrder grantRedPacketOrder) {
                if (grantRedPacketOrder == GrantRedPacketOrder.getDefaultInstance()) {
                    return this;
                }
                if (grantRedPacketOrder.hasFlowNo()) {
                    this.bitField0_ |= 1;
                    this.flowNo_ = grantRedPacketOrder.flowNo_;
                    onChanged();
                }
                if (grantRedPacketOrder.hasAmount()) {
                    setAmount(grantRedPacketOrder.getAmount());
                }
                if (grantRedPacketOrder.hasRpNo()) {
                    this.bitField0_ |= 4;
                    this.rpNo_ = grantRedPacketOrder.rpNo_;
                    onChanged();
                }
                if (grantRedPacketOrder.hasSsoId()) {
                    this.bitField0_ |= 8;
                    this.ssoId_ = grantRedPacketOrder.ssoId_;
                    onChanged();
                }
                if (grantRedPacketOrder.hasRpBatchNo()) {
                    this.bitField0_ |= 16;
                    this.rpBatchNo_ = grantRedPacketOrder.rpBatchNo_;
                    onChanged();
                }
                if (grantRedPacketOrder.hasGrantTime()) {
                    setGrantTime(grantRedPacketOrder.getGrantTime());
                }
                if (grantRedPacketOrder.hasReceiveExpireTime()) {
                    setReceiveExpireTime(grantRedPacketOrder.getReceiveExpireTime());
                }
                if (grantRedPacketOrder.hasStatus()) {
                    this.bitField0_ |= 128;
                    this.status_ = grantRedPacketOrder.status_;
                    onChanged();
                }
                if (grantRedPacketOrder.hasToastCopywriter()) {
                    this.bitField0_ |= 256;
                    this.toastCopywriter_ = grantRedPacketOrder.toastCopywriter_;
                    onChanged();
                }
                if (grantRedPacketOrder.hasWalletDeeplink()) {
                    this.bitField0_ |= 512;
                    this.walletDeeplink_ = grantRedPacketOrder.walletDeeplink_;
                    onChanged();
                }
                mergeUnknownFields(grantRedPacketOrder.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                GrantRedPacketOrder grantRedPacketOrder = null;
                GrantRedPacketOrder grantRedPacketOrder2;
                try {
                    try {
                        grantRedPacketOrder2 = GrantRedPacketOrder.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        grantRedPacketOrder = (GrantRedPacketOrder) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (grantRedPacketOrder != null) {
                        mergeFrom(grantRedPacketOrder);
                    }
                    throw th;
                }
                if (grantRedPacketOrder2 != null) {
                    mergeFrom(grantRedPacketOrder2);
                }
                return this;
            }

            public boolean hasFlowNo() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getFlowNo() {
                Object obj = this.flowNo_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.flowNo_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getFlowNoBytes() {
                Object obj = this.flowNo_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.flowNo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setFlowNo(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.flowNo_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFlowNo() {
                this.bitField0_ &= -2;
                this.flowNo_ = GrantRedPacketOrder.getDefaultInstance().getFlowNo();
                onChanged();
                return this;
            }

            public Builder setFlowNoBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.flowNo_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasAmount() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getAmount() {
                return this.amount_;
            }

            public Builder setAmount(int i) {
                this.bitField0_ |= 2;
                this.amount_ = i;
                onChanged();
                return this;
            }

            public Builder clearAmount() {
                this.bitField0_ &= -3;
                this.amount_ = 0;
                onChanged();
                return this;
            }

            public boolean hasRpNo() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getRpNo() {
                Object obj = this.rpNo_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.rpNo_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getRpNoBytes() {
                Object obj = this.rpNo_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.rpNo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRpNo(String str) {
                if (str != null) {
                    this.bitField0_ |= 4;
                    this.rpNo_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRpNo() {
                this.bitField0_ &= -5;
                this.rpNo_ = GrantRedPacketOrder.getDefaultInstance().getRpNo();
                onChanged();
                return this;
            }

            public Builder setRpNoBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 4;
                    this.rpNo_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasSsoId() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getSsoId() {
                Object obj = this.ssoId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.ssoId_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getSsoIdBytes() {
                Object obj = this.ssoId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.ssoId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setSsoId(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.ssoId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSsoId() {
                this.bitField0_ &= -9;
                this.ssoId_ = GrantRedPacketOrder.getDefaultInstance().getSsoId();
                onChanged();
                return this;
            }

            public Builder setSsoIdBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.ssoId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasRpBatchNo() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getRpBatchNo() {
                Object obj = this.rpBatchNo_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.rpBatchNo_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getRpBatchNoBytes() {
                Object obj = this.rpBatchNo_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.rpBatchNo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRpBatchNo(String str) {
                if (str != null) {
                    this.bitField0_ |= 16;
                    this.rpBatchNo_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRpBatchNo() {
                this.bitField0_ &= -17;
                this.rpBatchNo_ = GrantRedPacketOrder.getDefaultInstance().getRpBatchNo();
                onChanged();
                return this;
            }

            public Builder setRpBatchNoBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 16;
                    this.rpBatchNo_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasGrantTime() {
                return (this.bitField0_ & 32) == 32;
            }

            public long getGrantTime() {
                return this.grantTime_;
            }

            public Builder setGrantTime(long j) {
                this.bitField0_ |= 32;
                this.grantTime_ = j;
                onChanged();
                return this;
            }

            public Builder clearGrantTime() {
                this.bitField0_ &= -33;
                this.grantTime_ = 0;
                onChanged();
                return this;
            }

            public boolean hasReceiveExpireTime() {
                return (this.bitField0_ & 64) == 64;
            }

            public long getReceiveExpireTime() {
                return this.receiveExpireTime_;
            }

            public Builder setReceiveExpireTime(long j) {
                this.bitField0_ |= 64;
                this.receiveExpireTime_ = j;
                onChanged();
                return this;
            }

            public Builder clearReceiveExpireTime() {
                this.bitField0_ &= -65;
                this.receiveExpireTime_ = 0;
                onChanged();
                return this;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 128) == 128;
            }

            public String getStatus() {
                Object obj = this.status_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.status_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getStatusBytes() {
                Object obj = this.status_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.status_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setStatus(String str) {
                if (str != null) {
                    this.bitField0_ |= 128;
                    this.status_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearStatus() {
                this.bitField0_ &= -129;
                this.status_ = GrantRedPacketOrder.getDefaultInstance().getStatus();
                onChanged();
                return this;
            }

            public Builder setStatusBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 128;
                    this.status_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasToastCopywriter() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getToastCopywriter() {
                Object obj = this.toastCopywriter_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.toastCopywriter_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getToastCopywriterBytes() {
                Object obj = this.toastCopywriter_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.toastCopywriter_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setToastCopywriter(String str) {
                if (str != null) {
                    this.bitField0_ |= 256;
                    this.toastCopywriter_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearToastCopywriter() {
                this.bitField0_ &= -257;
                this.toastCopywriter_ = GrantRedPacketOrder.getDefaultInstance().getToastCopywriter();
                onChanged();
                return this;
            }

            public Builder setToastCopywriterBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 256;
                    this.toastCopywriter_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasWalletDeeplink() {
                return (this.bitField0_ & 512) == 512;
            }

            public String getWalletDeeplink() {
                Object obj = this.walletDeeplink_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.walletDeeplink_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getWalletDeeplinkBytes() {
                Object obj = this.walletDeeplink_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.walletDeeplink_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setWalletDeeplink(String str) {
                if (str != null) {
                    this.bitField0_ |= 512;
                    this.walletDeeplink_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearWalletDeeplink() {
                this.bitField0_ &= -513;
                this.walletDeeplink_ = GrantRedPacketOrder.getDefaultInstance().getWalletDeeplink();
                onChanged();
                return this;
            }

            public Builder setWalletDeeplinkBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 512;
                    this.walletDeeplink_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }
}
