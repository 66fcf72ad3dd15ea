package com.heytap.mid_kit.common.network.pb;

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

public final class PbGalbeLix {

    private PbGalbeLix() {
    }

    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Darkword_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Darkword_fieldAccessorTable;

    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_fieldAccessorTable;

    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_fieldAccessorTable;

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    static {
        String[] descriptorData = {"\n\u0013pb_dark_words.proto\u0012$com.heytap.mid_kit.common.network.pb\"\u0085\u0001\n\bDarkword\u0012\n\n\u0002id\u0018\u0001 \u0002(\t\u0012\f\n\u0004word\u0018\u0002 \u0002(\t\u0012\u0014\n\fmaxShowTimes\u0018\u0003 \u0002(\u0005\u0012\u0011\n\tfrequency\u0018\u0004 \u0002(\u0005\u0012\u0015\n\reffectiveTime\u0018\u0005 \u0002(\u0003\u0012\u0012\n\nexpireTime\u0018\u0006 \u0002(\u0003\u0012\u000b\n\u0003url\u0018\u0007 \u0001(\t\"\u00ac\u0001\n\fDarkwordList\u0012@\n\bgalbelix\u0018\u0001 \u0003(\u000b2..com.heytap.mid_kit.common.network.pb.Darkword\u0012\u0013\n\u000btransparent\u0018\u0002 \u0001(\t\u0012E\n\rlongdarkwords\u0018\u0003 \u0003(\u000b2..com.heytap.mid_kit.common.network.pb.Darkword\"\u0097\u0001\n\u0010DarkwordEntrance\u0012\n\n\u0002id\u0018\u0001 \u0002(\u0005\u0012\f\n\u0004icon\u0018\u0002 \u0002(\t\u0012\u0012\n\ncopywriter\u0018\u0003 \u0002(\t\u0012\f\n\u0004name\u0018\u0004 \u0002(\t\u0012\u0010\n\bjumpType\u0018\u0005 \u0002(\t\u0012\u0011\n\tjumpValue\u0018\u0006 \u0002(\t\u0012\u0011\n\tstartTime\u0018\u0007 \u0002(\u0003\u0012\u000f\n\u0007endTime\u0018\b \u0002(\u0003"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                internal_static_com_heytap_mid_kit_common_network_pb_Darkword_descriptor = getDescriptor().getMessageTypes().get(0);
                internal_static_com_heytap_mid_kit_common_network_pb_Darkword_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Darkword_descriptor, new String[]{"Id", "Word", "MaxShowTimes", "Frequency", "EffectiveTime", "ExpireTime", "Url"});
                internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_descriptor = getDescriptor().getMessageTypes().get(1);
                internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_descriptor, new String[]{"Galbelix", "Transparent", "Longdarkwords"});
                internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_descriptor = getDescriptor().getMessageTypes().get(2);
                internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_descriptor, new String[]{"Id", "Icon", "Copywriter", "Name", "JumpType", "JumpValue", "StartTime", "EndTime"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static final class Darkword extends GeneratedMessage implements DarkwordOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Darkword defaultInstance = new Darkword(true);

        public static Parser<Darkword> PARSER = new AbstractParser<Darkword>() {

            @Override
            public PbGalbeLix.Darkword parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Darkword(input, extensionRegistry);
            }
        };
        public static final int ID_FIELD_NUMBER = 1;
        public static final int WORD_FIELD_NUMBER = 2;
        public static final int MAXSHOWTIMES_FIELD_NUMBER = 3;
        public static final int FREQUENCY_FIELD_NUMBER = 4;
        public static final int EFFECTIVETIME_FIELD_NUMBER = 5;
        public static final int EXPIRETIME_FIELD_NUMBER = 6;
        public static final int URL_FIELD_NUMBER = 7;

        @Override
        public Parser<Darkword> getParserForType() {
            return PARSER;
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private Object id_;
        private Object word_;
        private int maxShowTimes_;
        private int frequency_;
        private long effectiveTime_;
        private long expireTime_;
        private Object url_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Darkword(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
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
                                this.id_ = input.readBytes();
                                break;
                            case 18:
                                this.bitField0_ |= 2;
                                this.word_ = input.readBytes();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.maxShowTimes_ = input.readInt32();
                                break;
                            case 32:
                                this.bitField0_ |= 8;
                                this.frequency_ = input.readInt32();
                                break;
                            case 40:
                                this.bitField0_ |= 16;
                                this.effectiveTime_ = input.readInt64();
                                break;
                            case 48:
                                this.bitField0_ |= 32;
                                this.expireTime_ = input.readInt64();
                                break;
                            case 58:
                                this.bitField0_ |= 64;
                                this.url_ = input.readBytes();
                                break;
                            default:
                                done = !parseUnknownField(input, unknownFields, extensionRegistry, tag);
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_Darkword_fieldAccessorTable.ensureFieldAccessorsInitialized(Darkword.class, Builder.class);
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
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.id_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasWord() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getWord() {
            Object ref = this.word_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.word_ = s;
            }
            return s;
        }

        public ByteString getWordBytes() {
            Object ref = this.word_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.word_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasMaxShowTimes() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getMaxShowTimes() {
            return this.maxShowTimes_;
        }

        public boolean hasFrequency() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getFrequency() {
            return this.frequency_;
        }

        public boolean hasEffectiveTime() {
            return (this.bitField0_ & 16) == 16;
        }

        public long getEffectiveTime() {
            return this.effectiveTime_;
        }

        public boolean hasExpireTime() {
            return (this.bitField0_ & 32) == 32;
        }

        public long getExpireTime() {
            return this.expireTime_;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 64) == 64;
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
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private Darkword(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Darkword(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Darkword getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Darkword getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_Darkword_descriptor;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private void initFields() {
            this.id_ = "";
            this.word_ = "";
            this.maxShowTimes_ = 0;
            this.frequency_ = 0;
            this.effectiveTime_ = 0L;
            this.expireTime_ = 0L;
            this.url_ = "";
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (!hasId()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            if (!hasWord()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasMaxShowTimes()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasFrequency()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasEffectiveTime()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasExpireTime()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getWordBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.maxShowTimes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.frequency_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt64(5, this.effectiveTime_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeInt64(6, this.expireTime_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getUrlBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size;
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getIdBytes());
            } else {
                size = 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getWordBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.maxShowTimes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.frequency_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeInt64Size(5, this.effectiveTime_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeInt64Size(6, this.expireTime_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, getUrlBytes());
            }
            int size3 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Darkword parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Darkword parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Darkword parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Darkword parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Darkword parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Darkword parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Darkword parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Darkword parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Darkword parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Darkword parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(Darkword prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DarkwordOrBuilder {
            private int bitField0_;
            private Object id_ = "";
            private Object word_ = "";
            private int maxShowTimes_;
            private int frequency_;
            private long effectiveTime_;
            private long expireTime_;
            private Object url_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_Darkword_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_Darkword_fieldAccessorTable.ensureFieldAccessorsInitialized(Darkword.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Darkword has no nested message fields, so there is nothing to create eagerly.
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.id_ = "";
                this.bitField0_ &= -2;
                this.word_ = "";
                this.bitField0_ &= -3;
                this.maxShowTimes_ = 0;
                this.bitField0_ &= -5;
                this.frequency_ = 0;
                this.bitField0_ &= -9;
                this.effectiveTime_ = 0L;
                this.bitField0_ &= -17;
                this.expireTime_ = 0L;
                this.bitField0_ &= -33;
                this.url_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_Darkword_descriptor;
            }

            @Override
            public Darkword getDefaultInstanceForType() {
                return Darkword.getDefaultInstance();
            }

            public Darkword build() {
                Darkword result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Darkword buildPartial() {
                Darkword result = new Darkword(this);
                int to_bitField0_ = 0;
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.word_ = this.word_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.maxShowTimes_ = this.maxShowTimes_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.frequency_ = this.frequency_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.effectiveTime_ = this.effectiveTime_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.expireTime_ = this.expireTime_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.url_ = this.url_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Darkword) {
                    return mergeFrom((Darkword) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Darkword other) {
                if (other == Darkword.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.bitField0_ |= 1;
                    this.id_ = other.id_;
                    onChanged();
                }
                if (other.hasWord()) {
                    this.bitField0_ |= 2;
                    this.word_ = other.word_;
                    onChanged();
                }
                if (other.hasMaxShowTimes()) {
                    setMaxShowTimes(other.getMaxShowTimes());
                }
                if (other.hasFrequency()) {
                    setFrequency(other.getFrequency());
                }
                if (other.hasEffectiveTime()) {
                    setEffectiveTime(other.getEffectiveTime());
                }
                if (other.hasExpireTime()) {
                    setExpireTime(other.getExpireTime());
                }
                if (other.hasUrl()) {
                    this.bitField0_ |= 64;
                    this.url_ = other.url_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasWord()) {
                    return false;
                }
                if (!hasMaxShowTimes()) {
                    return false;
                }
                if (!hasFrequency()) {
                    return false;
                }
                if (!hasEffectiveTime()) {
                    return false;
                }
                return hasExpireTime();
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PbGalbeLix.Darkword parsedMessage = null;
                try {
                    try {
                        PbGalbeLix.Darkword parsedMessage2 = PbGalbeLix.Darkword.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (PbGalbeLix.Darkword) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public String getId() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.id_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.id_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setId(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.id_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = PbGalbeLix.Darkword.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.id_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public boolean hasWord() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public String getWord() {
                Object ref = this.word_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.word_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public ByteString getWordBytes() {
                Object ref = this.word_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.word_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setWord(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.word_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearWord() {
                this.bitField0_ &= -3;
                this.word_ = PbGalbeLix.Darkword.getDefaultInstance().getWord();
                onChanged();
                return this;
            }

            public Builder setWordBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.word_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public boolean hasMaxShowTimes() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public int getMaxShowTimes() {
                return this.maxShowTimes_;
            }

            public Builder setMaxShowTimes(int value) {
                this.bitField0_ |= 4;
                this.maxShowTimes_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaxShowTimes() {
                this.bitField0_ &= -5;
                this.maxShowTimes_ = 0;
                onChanged();
                return this;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public boolean hasFrequency() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public int getFrequency() {
                return this.frequency_;
            }

            public Builder setFrequency(int value) {
                this.bitField0_ |= 8;
                this.frequency_ = value;
                onChanged();
                return this;
            }

            public Builder clearFrequency() {
                this.bitField0_ &= -9;
                this.frequency_ = 0;
                onChanged();
                return this;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public boolean hasEffectiveTime() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public long getEffectiveTime() {
                return this.effectiveTime_;
            }

            public Builder setEffectiveTime(long value) {
                this.bitField0_ |= 16;
                this.effectiveTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearEffectiveTime() {
                this.bitField0_ &= -17;
                this.effectiveTime_ = 0L;
                onChanged();
                return this;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public boolean hasExpireTime() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public long getExpireTime() {
                return this.expireTime_;
            }

            public Builder setExpireTime(long value) {
                this.bitField0_ |= 32;
                this.expireTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearExpireTime() {
                this.bitField0_ &= -33;
                this.expireTime_ = 0L;
                onChanged();
                return this;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public boolean hasUrl() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public String getUrl() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.url_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordOrBuilder
            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.url_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setUrl(String value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.url_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearUrl() {
                this.bitField0_ &= -65;
                this.url_ = PbGalbeLix.Darkword.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 64;
                    this.url_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }

    public interface DarkwordOrBuilder extends MessageOrBuilder {
        long getEffectiveTime();

        long getExpireTime();

        int getFrequency();

        String getId();

        ByteString getIdBytes();

        int getMaxShowTimes();

        String getUrl();

        ByteString getUrlBytes();

        String getWord();

        ByteString getWordBytes();

        boolean hasEffectiveTime();

        boolean hasExpireTime();

        boolean hasFrequency();

        boolean hasId();

        boolean hasMaxShowTimes();

        boolean hasUrl();

        boolean hasWord();
    }

    public static final class DarkwordList extends GeneratedMessage implements DarkwordListOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final DarkwordList defaultInstance = new DarkwordList(true);

        public static Parser<DarkwordList> PARSER = new AbstractParser<DarkwordList>() {

            @Override
            public PbGalbeLix.DarkwordList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DarkwordList(input, extensionRegistry);
            }
        };
        public static final int GALBELIX_FIELD_NUMBER = 1;
        public static final int TRANSPARENT_FIELD_NUMBER = 2;
        public static final int LONGDARKWORDS_FIELD_NUMBER = 3;

        @Override
        public Parser<DarkwordList> getParserForType() {
            return PARSER;
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private List<Darkword> galbelix_;
        private Object transparent_;
        private List<Darkword> longdarkwords_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private DarkwordList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.galbelix_ = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }
                                this.galbelix_.add(input.readMessage(PbGalbeLix.Darkword.PARSER, extensionRegistry));
                            } else if (tag == 18) {
                                this.bitField0_ = 1 | this.bitField0_;
                                this.transparent_ = input.readBytes();
                            } else if (tag == 26) {
                                if ((mutable_bitField0_ & 4) != 4) {
                                    this.longdarkwords_ = new ArrayList<>();
                                    mutable_bitField0_ |= 4;
                                }
                                this.longdarkwords_.add(input.readMessage(PbGalbeLix.Darkword.PARSER, extensionRegistry));
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.galbelix_ = Collections.unmodifiableList(this.galbelix_);
                }
                if ((mutable_bitField0_ & 4) == 4) {
                    this.longdarkwords_ = Collections.unmodifiableList(this.longdarkwords_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
            if ((mutable_bitField0_ & 1) == 1) {
                this.galbelix_ = Collections.unmodifiableList(this.galbelix_);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.longdarkwords_ = Collections.unmodifiableList(this.longdarkwords_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_fieldAccessorTable.ensureFieldAccessorsInitialized(DarkwordList.class, Builder.class);
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public List<Darkword> getGalbelixList() {
            return this.galbelix_;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public List<? extends DarkwordOrBuilder> getGalbelixOrBuilderList() {
            return this.galbelix_;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public int getGalbelixCount() {
            return this.galbelix_.size();
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public Darkword getGalbelix(int index) {
            return this.galbelix_.get(index);
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public DarkwordOrBuilder getGalbelixOrBuilder(int index) {
            return this.galbelix_.get(index);
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public boolean hasTransparent() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public String getTransparent() {
            Object ref = this.transparent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.transparent_ = s;
            }
            return s;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public ByteString getTransparentBytes() {
            Object ref = this.transparent_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.transparent_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public List<Darkword> getLongdarkwordsList() {
            return this.longdarkwords_;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public List<? extends DarkwordOrBuilder> getLongdarkwordsOrBuilderList() {
            return this.longdarkwords_;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public int getLongdarkwordsCount() {
            return this.longdarkwords_.size();
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public Darkword getLongdarkwords(int index) {
            return this.longdarkwords_.get(index);
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
        public DarkwordOrBuilder getLongdarkwordsOrBuilder(int index) {
            return this.longdarkwords_.get(index);
        }

        private DarkwordList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DarkwordList(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DarkwordList getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public DarkwordList getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_descriptor;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private void initFields() {
            this.galbelix_ = Collections.emptyList();
            this.transparent_ = "";
            this.longdarkwords_ = Collections.emptyList();
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            for (int i = 0; i < getGalbelixCount(); i++) {
                if (!getGalbelix(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            for (int i2 = 0; i2 < getLongdarkwordsCount(); i2++) {
                if (!getLongdarkwords(i2).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.galbelix_.size(); i++) {
                output.writeMessage(1, this.galbelix_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(2, getTransparentBytes());
            }
            for (int i2 = 0; i2 < this.longdarkwords_.size(); i2++) {
                output.writeMessage(3, this.longdarkwords_.get(i2));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            for (int i2 = 0; i2 < this.galbelix_.size(); i2++) {
                size += CodedOutputStream.computeMessageSize(1, this.galbelix_.get(i2));
            }
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(2, getTransparentBytes());
            }
            for (int i3 = 0; i3 < this.longdarkwords_.size(); i3++) {
                size += CodedOutputStream.computeMessageSize(3, this.longdarkwords_.get(i3));
            }
            int size2 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size2;
            return size2;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static DarkwordList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DarkwordList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DarkwordList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DarkwordList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DarkwordList parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DarkwordList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DarkwordList parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DarkwordList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DarkwordList parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DarkwordList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(DarkwordList prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DarkwordListOrBuilder {
            private int bitField0_;
            private List<Darkword> galbelix_ = Collections.emptyList();
            private RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> galbelixBuilder_;
            private Object transparent_ = "";
            private List<Darkword> longdarkwords_ = Collections.emptyList();
            private RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> longdarkwordsBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_fieldAccessorTable.ensureFieldAccessorsInitialized(DarkwordList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DarkwordList.alwaysUseFieldBuilders) {
                    getGalbelixFieldBuilder();
                    getLongdarkwordsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.galbelixBuilder_ == null) {
                    this.galbelix_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.galbelixBuilder_.clear();
                }
                this.transparent_ = "";
                this.bitField0_ &= -3;
                if (this.longdarkwordsBuilder_ == null) {
                    this.longdarkwords_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.longdarkwordsBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordList_descriptor;
            }

            @Override
            public DarkwordList getDefaultInstanceForType() {
                return DarkwordList.getDefaultInstance();
            }

            public DarkwordList build() {
                DarkwordList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public DarkwordList buildPartial() {
                DarkwordList result = new DarkwordList(this);
                int to_bitField0_ = 0;
                int from_bitField0_ = this.bitField0_;
                if (this.galbelixBuilder_ == null) {
                    if ((from_bitField0_ & 1) == 1) {
                        this.galbelix_ = Collections.unmodifiableList(this.galbelix_);
                        this.bitField0_ &= -2;
                    }
                    result.galbelix_ = this.galbelix_;
                } else {
                    result.galbelix_ = this.galbelixBuilder_.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ = 0 | 1;
                }
                result.transparent_ = this.transparent_;
                if (this.longdarkwordsBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.longdarkwords_ = Collections.unmodifiableList(this.longdarkwords_);
                        this.bitField0_ &= -5;
                    }
                    result.longdarkwords_ = this.longdarkwords_;
                } else {
                    result.longdarkwords_ = this.longdarkwordsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DarkwordList) {
                    return mergeFrom((DarkwordList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DarkwordList other) {
                if (other == DarkwordList.getDefaultInstance()) {
                    return this;
                }
                if (this.galbelixBuilder_ == null) {
                    if (!other.galbelix_.isEmpty()) {
                        if (this.galbelix_.isEmpty()) {
                            this.galbelix_ = other.galbelix_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureGalbelixIsMutable();
                            this.galbelix_.addAll(other.galbelix_);
                        }
                        onChanged();
                    }
                } else if (!other.galbelix_.isEmpty()) {
                    if (this.galbelixBuilder_.isEmpty()) {
                        this.galbelixBuilder_.dispose();
                        this.galbelixBuilder_ = null;
                        this.galbelix_ = other.galbelix_;
                        this.bitField0_ &= -2;
                        this.galbelixBuilder_ = DarkwordList.alwaysUseFieldBuilders ? getGalbelixFieldBuilder() : null;
                    } else {
                        this.galbelixBuilder_.addAllMessages(other.galbelix_);
                    }
                }
                if (other.hasTransparent()) {
                    this.bitField0_ |= 2;
                    this.transparent_ = other.transparent_;
                    onChanged();
                }
                if (this.longdarkwordsBuilder_ == null) {
                    if (!other.longdarkwords_.isEmpty()) {
                        if (this.longdarkwords_.isEmpty()) {
                            this.longdarkwords_ = other.longdarkwords_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureLongdarkwordsIsMutable();
                            this.longdarkwords_.addAll(other.longdarkwords_);
                        }
                        onChanged();
                    }
                } else if (!other.longdarkwords_.isEmpty()) {
                    if (this.longdarkwordsBuilder_.isEmpty()) {
                        this.longdarkwordsBuilder_.dispose();
                        this.longdarkwordsBuilder_ = null;
                        this.longdarkwords_ = other.longdarkwords_;
                        this.bitField0_ &= -5;
                        this.longdarkwordsBuilder_ = DarkwordList.alwaysUseFieldBuilders ? getLongdarkwordsFieldBuilder() : null;
                    } else {
                        this.longdarkwordsBuilder_.addAllMessages(other.longdarkwords_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getGalbelixCount(); i++) {
                    if (!getGalbelix(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i2 = 0; i2 < getLongdarkwordsCount(); i2++) {
                    if (!getLongdarkwords(i2).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DarkwordList parsedMessage = null;
                try {
                    try {
                        DarkwordList parsedMessage2 = DarkwordList.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DarkwordList) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            private void ensureGalbelixIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.galbelix_ = new ArrayList<>(this.galbelix_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<Darkword> getGalbelixList() {
                if (this.galbelixBuilder_ == null) {
                    return Collections.unmodifiableList(this.galbelix_);
                }
                return this.galbelixBuilder_.getMessageList();
            }

            @Override
            public int getGalbelixCount() {
                if (this.galbelixBuilder_ == null) {
                    return this.galbelix_.size();
                }
                return this.galbelixBuilder_.getCount();
            }

            @Override
            public Darkword getGalbelix(int index) {
                if (this.galbelixBuilder_ == null) {
                    return this.galbelix_.get(index);
                }
                return this.galbelixBuilder_.getMessage(index);
            }

            public Builder setGalbelix(int index, Darkword value) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureGalbelixIsMutable();
                        this.galbelix_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder setGalbelix(int index, Darkword.Builder builderForValue) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureGalbelixIsMutable();
                    this.galbelix_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addGalbelix(Darkword value) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureGalbelixIsMutable();
                        this.galbelix_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addGalbelix(int index, Darkword value) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureGalbelixIsMutable();
                        this.galbelix_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addGalbelix(Darkword.Builder builderForValue) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureGalbelixIsMutable();
                    this.galbelix_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addGalbelix(int index, Darkword.Builder builderForValue) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureGalbelixIsMutable();
                    this.galbelix_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllGalbelix(Iterable<? extends Darkword> values) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureGalbelixIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.galbelix_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearGalbelix() {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.galbelix_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeGalbelix(int index) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureGalbelixIsMutable();
                    this.galbelix_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(index);
                }
                return this;
            }

            public Darkword.Builder getGalbelixBuilder(int index) {
                return getGalbelixFieldBuilder().getBuilder(index);
            }

            @Override
            public DarkwordOrBuilder getGalbelixOrBuilder(int index) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.galbelix_.get(index);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends DarkwordOrBuilder> getGalbelixOrBuilderList() {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.galbelixBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.galbelix_);
            }

            public Darkword.Builder addGalbelixBuilder() {
                return getGalbelixFieldBuilder().addBuilder(Darkword.getDefaultInstance());
            }

            public Darkword.Builder addGalbelixBuilder(int index) {
                return getGalbelixFieldBuilder().addBuilder(index, Darkword.getDefaultInstance());
            }

            public List<Darkword.Builder> getGalbelixBuilderList() {
                return getGalbelixFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> getGalbelixFieldBuilder() {
                if (this.galbelixBuilder_ == null) {
                    this.galbelixBuilder_ = new RepeatedFieldBuilder<>(this.galbelix_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.galbelix_ = null;
                }
                return this.galbelixBuilder_;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
            public boolean hasTransparent() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
            public String getTransparent() {
                Object ref = this.transparent_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.transparent_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder
            public ByteString getTransparentBytes() {
                Object ref = this.transparent_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.transparent_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setTransparent(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.transparent_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearTransparent() {
                this.bitField0_ &= -3;
                this.transparent_ = DarkwordList.getDefaultInstance().getTransparent();
                onChanged();
                return this;
            }

            public Builder setTransparentBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.transparent_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureLongdarkwordsIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.longdarkwords_ = new ArrayList<>(this.longdarkwords_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public List<Darkword> getLongdarkwordsList() {
                if (this.longdarkwordsBuilder_ == null) {
                    return Collections.unmodifiableList(this.longdarkwords_);
                }
                return this.longdarkwordsBuilder_.getMessageList();
            }

            @Override
            public int getLongdarkwordsCount() {
                if (this.longdarkwordsBuilder_ == null) {
                    return this.longdarkwords_.size();
                }
                return this.longdarkwordsBuilder_.getCount();
            }

            @Override
            public Darkword getLongdarkwords(int index) {
                if (this.longdarkwordsBuilder_ == null) {
                    return this.longdarkwords_.get(index);
                }
                return this.longdarkwordsBuilder_.getMessage(index);
            }

            public Builder setLongdarkwords(int index, Darkword value) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureLongdarkwordsIsMutable();
                        this.longdarkwords_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.setMessage(index, value);
                }
                return this;
            }

            public Builder setLongdarkwords(int index, Darkword.Builder builderForValue) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureLongdarkwordsIsMutable();
                    this.longdarkwords_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addLongdarkwords(Darkword value) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureLongdarkwordsIsMutable();
                        this.longdarkwords_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addLongdarkwords(int index, Darkword value) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (value != null) {
                        ensureLongdarkwordsIsMutable();
                        this.longdarkwords_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addLongdarkwords(Darkword.Builder builderForValue) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureLongdarkwordsIsMutable();
                    this.longdarkwords_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addLongdarkwords(int index, Darkword.Builder builderForValue) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureLongdarkwordsIsMutable();
                    this.longdarkwords_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllLongdarkwords(Iterable<? extends Darkword> values) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureLongdarkwordsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.longdarkwords_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearLongdarkwords() {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.longdarkwords_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeLongdarkwords(int index) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureLongdarkwordsIsMutable();
                    this.longdarkwords_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(index);
                }
                return this;
            }

            public Darkword.Builder getLongdarkwordsBuilder(int index) {
                return getLongdarkwordsFieldBuilder().getBuilder(index);
            }

            @Override
            public DarkwordOrBuilder getLongdarkwordsOrBuilder(int index) {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.longdarkwords_.get(index);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends DarkwordOrBuilder> getLongdarkwordsOrBuilderList() {
                RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> repeatedFieldBuilder = this.longdarkwordsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.longdarkwords_);
            }

            public Darkword.Builder addLongdarkwordsBuilder() {
                return getLongdarkwordsFieldBuilder().addBuilder(Darkword.getDefaultInstance());
            }

            public Darkword.Builder addLongdarkwordsBuilder(int index) {
                return getLongdarkwordsFieldBuilder().addBuilder(index, Darkword.getDefaultInstance());
            }

            public List<Darkword.Builder> getLongdarkwordsBuilderList() {
                return getLongdarkwordsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Darkword, Darkword.Builder, DarkwordOrBuilder> getLongdarkwordsFieldBuilder() {
                if (this.longdarkwordsBuilder_ == null) {
                    this.longdarkwordsBuilder_ = new RepeatedFieldBuilder<>(this.longdarkwords_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.longdarkwords_ = null;
                }
                return this.longdarkwordsBuilder_;
            }
        }
    }

    public interface DarkwordListOrBuilder extends MessageOrBuilder {
        Darkword getGalbelix(int i);

        int getGalbelixCount();

        List<Darkword> getGalbelixList();

        DarkwordOrBuilder getGalbelixOrBuilder(int i);

        List<? extends DarkwordOrBuilder> getGalbelixOrBuilderList();

        Darkword getLongdarkwords(int i);

        int getLongdarkwordsCount();

        List<Darkword> getLongdarkwordsList();

        DarkwordOrBuilder getLongdarkwordsOrBuilder(int i);

        List<? extends DarkwordOrBuilder> getLongdarkwordsOrBuilderList();

        String getTransparent();

        ByteString getTransparentBytes();

        boolean hasTransparent();
    }

    public static final class DarkwordEntrance extends GeneratedMessage implements DarkwordEntranceOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final DarkwordEntrance defaultInstance = new DarkwordEntrance(true);

        public static Parser<DarkwordEntrance> PARSER = new AbstractParser<DarkwordEntrance>() {

            @Override
            public PbGalbeLix.DarkwordEntrance parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DarkwordEntrance(input, extensionRegistry);
            }
        };
        public static final int ID_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 2;
        public static final int COPYWRITER_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 4;
        public static final int JUMPTYPE_FIELD_NUMBER = 5;
        public static final int JUMPVALUE_FIELD_NUMBER = 6;
        public static final int STARTTIME_FIELD_NUMBER = 7;
        public static final int ENDTIME_FIELD_NUMBER = 8;

        @Override
        public Parser<DarkwordEntrance> getParserForType() {
            return PARSER;
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int id_;
        private Object icon_;
        private Object copywriter_;
        private Object name_;
        private Object jumpType_;
        private Object jumpValue_;
        private long startTime_;
        private long endTime_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private DarkwordEntrance(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.id_ = input.readInt32();
                                break;
                            case 18:
                                this.bitField0_ |= 2;
                                this.icon_ = input.readBytes();
                                break;
                            case 26:
                                this.bitField0_ |= 4;
                                this.copywriter_ = input.readBytes();
                                break;
                            case 34:
                                this.bitField0_ |= 8;
                                this.name_ = input.readBytes();
                                break;
                            case 42:
                                this.bitField0_ |= 16;
                                this.jumpType_ = input.readBytes();
                                break;
                            case 50:
                                this.bitField0_ |= 32;
                                this.jumpValue_ = input.readBytes();
                                break;
                            case 56:
                                this.bitField0_ |= 64;
                                this.startTime_ = input.readInt64();
                                break;
                            case 64:
                                this.bitField0_ |= 128;
                                this.endTime_ = input.readInt64();
                                break;
                            default:
                                done = !parseUnknownField(input, unknownFields, extensionRegistry, tag);
                                break;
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
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_fieldAccessorTable.ensureFieldAccessorsInitialized(DarkwordEntrance.class, Builder.class);
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public int getId() {
            return this.id_;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasIcon() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public String getIcon() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.icon_ = s;
            }
            return s;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.icon_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasCopywriter() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public String getCopywriter() {
            Object ref = this.copywriter_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.copywriter_ = s;
            }
            return s;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public ByteString getCopywriterBytes() {
            Object ref = this.copywriter_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.copywriter_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasName() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name_ = s;
            }
            return s;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasJumpType() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public String getJumpType() {
            Object ref = this.jumpType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.jumpType_ = s;
            }
            return s;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public ByteString getJumpTypeBytes() {
            Object ref = this.jumpType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.jumpType_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasJumpValue() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public String getJumpValue() {
            Object ref = this.jumpValue_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.jumpValue_ = s;
            }
            return s;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public ByteString getJumpValueBytes() {
            Object ref = this.jumpValue_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.jumpValue_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasStartTime() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public long getStartTime() {
            return this.startTime_;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public boolean hasEndTime() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
        public long getEndTime() {
            return this.endTime_;
        }

        private DarkwordEntrance(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DarkwordEntrance(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DarkwordEntrance getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public DarkwordEntrance getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_descriptor;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private void initFields() {
            this.id_ = 0;
            this.icon_ = "";
            this.copywriter_ = "";
            this.name_ = "";
            this.jumpType_ = "";
            this.jumpValue_ = "";
            this.startTime_ = 0L;
            this.endTime_ = 0L;
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (!hasId()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            if (!hasIcon()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasCopywriter()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasName()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasJumpType()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasJumpValue()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasStartTime()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasEndTime()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.id_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getIconBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getCopywriterBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getNameBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getJumpTypeBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getJumpValueBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt64(7, this.startTime_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeInt64(8, this.endTime_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size;
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.id_);
            } else {
                size = 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getIconBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getCopywriterBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getNameBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getJumpTypeBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getJumpValueBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt64Size(7, this.startTime_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeInt64Size(8, this.endTime_);
            }
            int size3 = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static DarkwordEntrance parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DarkwordEntrance parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DarkwordEntrance parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DarkwordEntrance parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DarkwordEntrance parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DarkwordEntrance parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DarkwordEntrance parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DarkwordEntrance parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DarkwordEntrance parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DarkwordEntrance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(DarkwordEntrance prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DarkwordEntranceOrBuilder {
            private int bitField0_;
            private int id_;
            private Object icon_ = "";
            private Object copywriter_ = "";
            private Object name_ = "";
            private Object jumpType_ = "";
            private Object jumpValue_ = "";
            private long startTime_;
            private long endTime_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_descriptor;
            }

            @Override // com.google.protobuf.GeneratedMessage.Builder
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_fieldAccessorTable.ensureFieldAccessorsInitialized(DarkwordEntrance.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // DarkwordEntrance has no nested message fields, so there is nothing to create eagerly.
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.id_ = 0;
                this.bitField0_ &= -2;
                this.icon_ = "";
                this.bitField0_ &= -3;
                this.copywriter_ = "";
                this.bitField0_ &= -5;
                this.name_ = "";
                this.bitField0_ &= -9;
                this.jumpType_ = "";
                this.bitField0_ &= -17;
                this.jumpValue_ = "";
                this.bitField0_ &= -33;
                this.startTime_ = 0L;
                this.bitField0_ &= -65;
                this.endTime_ = 0L;
                this.bitField0_ &= -129;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override // com.google.protobuf.MessageOrBuilder
            public Descriptors.Descriptor getDescriptorForType() {
                return PbGalbeLix.internal_static_com_heytap_mid_kit_common_network_pb_DarkwordEntrance_descriptor;
            }

            @Override
            public DarkwordEntrance getDefaultInstanceForType() {
                return DarkwordEntrance.getDefaultInstance();
            }

            public DarkwordEntrance build() {
                DarkwordEntrance result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public DarkwordEntrance buildPartial() {
                DarkwordEntrance result = new DarkwordEntrance(this);
                int to_bitField0_ = 0;
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.icon_ = this.icon_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.copywriter_ = this.copywriter_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.name_ = this.name_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.jumpType_ = this.jumpType_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.jumpValue_ = this.jumpValue_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.startTime_ = this.startTime_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.endTime_ = this.endTime_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DarkwordEntrance) {
                    return mergeFrom((DarkwordEntrance) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DarkwordEntrance other) {
                if (other == DarkwordEntrance.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasIcon()) {
                    this.bitField0_ |= 2;
                    this.icon_ = other.icon_;
                    onChanged();
                }
                if (other.hasCopywriter()) {
                    this.bitField0_ |= 4;
                    this.copywriter_ = other.copywriter_;
                    onChanged();
                }
                if (other.hasName()) {
                    this.bitField0_ |= 8;
                    this.name_ = other.name_;
                    onChanged();
                }
                if (other.hasJumpType()) {
                    this.bitField0_ |= 16;
                    this.jumpType_ = other.jumpType_;
                    onChanged();
                }
                if (other.hasJumpValue()) {
                    this.bitField0_ |= 32;
                    this.jumpValue_ = other.jumpValue_;
                    onChanged();
                }
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override // com.google.protobuf.MessageLiteOrBuilder
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasIcon()) {
                    return false;
                }
                if (!hasCopywriter()) {
                    return false;
                }
                if (!hasName()) {
                    return false;
                }
                if (!hasJumpType()) {
                    return false;
                }
                if (!hasJumpValue()) {
                    return false;
                }
                if (!hasStartTime()) {
                    return false;
                }
                return hasEndTime();
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PbGalbeLix.DarkwordEntrance parsedMessage = null;
                try {
                    try {
                        PbGalbeLix.DarkwordEntrance parsedMessage2 = PbGalbeLix.DarkwordEntrance.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (PbGalbeLix.DarkwordEntrance) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public int getId() {
                return this.id_;
            }

            public Builder setId(int value) {
                this.bitField0_ |= 1;
                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = 0;
                onChanged();
                return this;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasIcon() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public String getIcon() {
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.icon_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public ByteString getIconBytes() {
                Object ref = this.icon_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.icon_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setIcon(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.icon_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearIcon() {
                this.bitField0_ &= -3;
                this.icon_ = PbGalbeLix.DarkwordEntrance.getDefaultInstance().getIcon();
                onChanged();
                return this;
            }

            public Builder setIconBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.icon_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasCopywriter() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public String getCopywriter() {
                Object ref = this.copywriter_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.copywriter_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public ByteString getCopywriterBytes() {
                Object ref = this.copywriter_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.copywriter_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setCopywriter(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.copywriter_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCopywriter() {
                this.bitField0_ &= -5;
                this.copywriter_ = PbGalbeLix.DarkwordEntrance.getDefaultInstance().getCopywriter();
                onChanged();
                return this;
            }

            public Builder setCopywriterBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.copywriter_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasName() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.name_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setName(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearName() {
                this.bitField0_ &= -9;
                this.name_ = PbGalbeLix.DarkwordEntrance.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.name_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasJumpType() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public String getJumpType() {
                Object ref = this.jumpType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.jumpType_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public ByteString getJumpTypeBytes() {
                Object ref = this.jumpType_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.jumpType_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setJumpType(String value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.jumpType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJumpType() {
                this.bitField0_ &= -17;
                this.jumpType_ = PbGalbeLix.DarkwordEntrance.getDefaultInstance().getJumpType();
                onChanged();
                return this;
            }

            public Builder setJumpTypeBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 16;
                    this.jumpType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasJumpValue() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public String getJumpValue() {
                Object ref = this.jumpValue_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.jumpValue_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public ByteString getJumpValueBytes() {
                Object ref = this.jumpValue_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.jumpValue_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setJumpValue(String value) {
                if (value != null) {
                    this.bitField0_ |= 32;
                    this.jumpValue_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearJumpValue() {
                this.bitField0_ &= -33;
                this.jumpValue_ = PbGalbeLix.DarkwordEntrance.getDefaultInstance().getJumpValue();
                onChanged();
                return this;
            }

            public Builder setJumpValueBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 32;
                    this.jumpValue_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasStartTime() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public long getStartTime() {
                return this.startTime_;
            }

            public Builder setStartTime(long value) {
                this.bitField0_ |= 64;
                this.startTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearStartTime() {
                this.bitField0_ &= -65;
                this.startTime_ = 0L;
                onChanged();
                return this;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public boolean hasEndTime() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override // com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder
            public long getEndTime() {
                return this.endTime_;
            }

            public Builder setEndTime(long value) {
                this.bitField0_ |= 128;
                this.endTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndTime() {
                this.bitField0_ &= -129;
                this.endTime_ = 0L;
                onChanged();
                return this;
            }
        }
    }

    public interface DarkwordEntranceOrBuilder extends MessageOrBuilder {
        String getCopywriter();

        ByteString getCopywriterBytes();

        long getEndTime();

        String getIcon();

        ByteString getIconBytes();

        int getId();

        String getJumpType();

        ByteString getJumpTypeBytes();

        String getJumpValue();

        ByteString getJumpValueBytes();

        String getName();

        ByteString getNameBytes();

        long getStartTime();

        boolean hasCopywriter();

        boolean hasEndTime();

        boolean hasIcon();

        boolean hasId();

        boolean hasJumpType();

        boolean hasJumpValue();

        boolean hasName();

        boolean hasStartTime();
    }
}
