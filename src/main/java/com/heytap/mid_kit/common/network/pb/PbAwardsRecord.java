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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PbAwardsRecord {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Record_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Record_fieldAccessorTable;

    static {
        // Serialized file descriptor of pb_awards_record.proto
        String[] descriptorData = {"\n\u0016pb_awards_record.proto\u0012$com.heytap.mid_kit.common.network.pb\"\u008f\u0001\n\u0015ActivityCreditsRecord\u0012\u000f\n\u0007curTime\u0018\u0001 \u0002(\u0003\u0012R\n\u0011playCreditsRecord\u0018\u0002 \u0002(\u000b27.com.heytap.mid_kit.common.network.pb.PlayCreditsRecord\u0012\u0011\n\tdoneTasks\u0018\u0003 \u0001(\t\"\u00ba\u0001\n\u0011PlayCreditsRecord\u0012\u0017\n\u000fshortVideoTimes\u0018\u0001 \u0002(\u0005\u0012\u0019\n\u0011shortVideoCredits\u0018\u0002 \u0002(\u0005\u0012\u0017\n\u000fsmallVideoTimes\u0018\u0003 \u0002(\u0005\u0012\u0019\n\u0011smallVideoCredits\u0018\u0004 \u0002(\u0005\u0012=\n\u0007records\u0018\u0005 \u0003(\u000b2,.com.heytap.mid_kit.common.network.pb.Record\"E\n",
                "\u0006Record\u0012\f\n\u0004type\u0018\u0001 \u0002(\u0005\u0012\u000e\n\u0006taskId\u0018\u0002 \u0002(\t\u0012\u000f\n\u0007credits\u0018\u0003 \u0002(\u0005\u0012\f\n\u0004time\u0018\u0004 \u0002(\u0003"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbAwardsRecord.descriptor = root;
                PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_descriptor = PbAwardsRecord.getDescriptor().getMessageTypes().get(0);
                PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_descriptor,
                        new String[]{"CurTime", "PlayCreditsRecord", "DoneTasks"});
                PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_descriptor = PbAwardsRecord.getDescriptor().getMessageTypes().get(1);
                PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_descriptor,
                        new String[]{"ShortVideoTimes", "ShortVideoCredits", "SmallVideoTimes", "SmallVideoCredits", "Records"});
                PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_descriptor = PbAwardsRecord.getDescriptor().getMessageTypes().get(2);
                PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_descriptor,
                        new String[]{"Type", "TaskId", "Credits", "Time"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private PbAwardsRecord() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public interface ActivityCreditsRecordOrBuilder extends MessageOrBuilder {

        /**
         * required int64 curTime = 1;
         */
        boolean hasCurTime();

        /**
         * required int64 curTime = 1;
         */
        long getCurTime();

        /**
         * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
         */
        boolean hasPlayCreditsRecord();

        /**
         * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
         */
        PlayCreditsRecord getPlayCreditsRecord();

        /**
         * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
         */
        PlayCreditsRecordOrBuilder getPlayCreditsRecordOrBuilder();

        /**
         * optional string doneTasks = 3;
         */
        boolean hasDoneTasks();

        /**
         * optional string doneTasks = 3;
         */
        String getDoneTasks();

        /**
         * optional string doneTasks = 3;
         */
        ByteString getDoneTasksBytes();
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.ActivityCreditsRecord}
     */
    public static final class ActivityCreditsRecord extends GeneratedMessage implements ActivityCreditsRecordOrBuilder {
        private static final ActivityCreditsRecord defaultInstance;

        static {
            defaultInstance = new ActivityCreditsRecord(true);
            defaultInstance.initFields();
        }

        public static final int CURTIME_FIELD_NUMBER = 1;
        public static final int PLAYCREDITSRECORD_FIELD_NUMBER = 2;
        public static final int DONETASKS_FIELD_NUMBER = 3;
        public static Parser<ActivityCreditsRecord> PARSER = new AbstractParser<ActivityCreditsRecord>() {
            public ActivityCreditsRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ActivityCreditsRecord(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        // required int64 curTime = 1;
        private long curTime_;
        // required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
        private PlayCreditsRecord playCreditsRecord_;
        // optional string doneTasks = 3;
        private Object doneTasks_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use ActivityCreditsRecord.newBuilder() to construct.
        private ActivityCreditsRecord(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ActivityCreditsRecord(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private ActivityCreditsRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0_ |= 0x00000001;
                            curTime_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            PlayCreditsRecord.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = playCreditsRecord_.toBuilder();
                            }
                            playCreditsRecord_ = input.readMessage(PlayCreditsRecord.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(playCreditsRecord_);
                                playCreditsRecord_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            doneTasks_ = input.readBytes();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static ActivityCreditsRecord getDefaultInstance() {
            return defaultInstance;
        }

        public ActivityCreditsRecord getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ActivityCreditsRecord prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ActivityCreditsRecord parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ActivityCreditsRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ActivityCreditsRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityCreditsRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityCreditsRecord parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ActivityCreditsRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ActivityCreditsRecord parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ActivityCreditsRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ActivityCreditsRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityCreditsRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            curTime_ = 0L;
            playCreditsRecord_ = PlayCreditsRecord.getDefaultInstance();
            doneTasks_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasCurTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPlayCreditsRecord()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!getPlayCreditsRecord().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, curTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, playCreditsRecord_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getDoneTasksBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt64Size(1, curTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeMessageSize(2, playCreditsRecord_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, getDoneTasksBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public Parser<ActivityCreditsRecord> getParserForType() {
            return PARSER;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PbAwardsRecord.ActivityCreditsRecord.class, PbAwardsRecord.ActivityCreditsRecord.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // required int64 curTime = 1;

        /**
         * required int64 curTime = 1;
         */
        public boolean hasCurTime() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * required int64 curTime = 1;
         */
        public long getCurTime() {
            return curTime_;
        }

        // required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;

        /**
         * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
         */
        public boolean hasPlayCreditsRecord() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
         */
        public PlayCreditsRecord getPlayCreditsRecord() {
            return playCreditsRecord_;
        }

        /**
         * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
         */
        public PlayCreditsRecordOrBuilder getPlayCreditsRecordOrBuilder() {
            return playCreditsRecord_;
        }

        // optional string doneTasks = 3;

        /**
         * optional string doneTasks = 3;
         */
        public boolean hasDoneTasks() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * optional string doneTasks = 3;
         */
        public String getDoneTasks() {
            Object ref = doneTasks_;
            if (ref instanceof String) return (String) ref;
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) doneTasks_ = s;
                return s;
            }
        }

        /**
         * optional string doneTasks = 3;
         */
        public ByteString getDoneTasksBytes() {
            Object ref = doneTasks_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                doneTasks_ = b;
                return b;
            } else return (ByteString) ref;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.ActivityCreditsRecord}
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ActivityCreditsRecordOrBuilder {
            private int bitField0_;
            // required int64 curTime = 1;
            private long curTime_;
            // required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
            private PlayCreditsRecord playCreditsRecord_ = PlayCreditsRecord.getDefaultInstance();
            private SingleFieldBuilder<PlayCreditsRecord, PlayCreditsRecord.Builder, PlayCreditsRecordOrBuilder> playCreditsRecordBuilder_;
            // optional string doneTasks = 3;
            private Object doneTasks_ = "";

            // Construct using com.heytap.mid_kit.common.network.pb.PbAwardsRecord.ActivityCreditsRecord.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                curTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (playCreditsRecordBuilder_ == null) playCreditsRecord_ = PlayCreditsRecord.getDefaultInstance();
                else playCreditsRecordBuilder_.clear();
                bitField0_ = (bitField0_ & ~0x00000002);
                doneTasks_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_descriptor;
            }

            public ActivityCreditsRecord getDefaultInstanceForType() {
                return ActivityCreditsRecord.getDefaultInstance();
            }

            public ActivityCreditsRecord build() {
                ActivityCreditsRecord result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public ActivityCreditsRecord buildPartial() {
                ActivityCreditsRecord result = new ActivityCreditsRecord(this);
                int from_bitField0_ = bitField0_;

                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.curTime_ = curTime_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (playCreditsRecordBuilder_ == null) result.playCreditsRecord_ = playCreditsRecord_;
                else result.playCreditsRecord_ = playCreditsRecordBuilder_.build();
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.doneTasks_ = doneTasks_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ActivityCreditsRecord) return mergeFrom((ActivityCreditsRecord) other);
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ActivityCreditsRecord other) {
                if (other == ActivityCreditsRecord.getDefaultInstance()) return this;
                if (other.hasCurTime()) {
                    setCurTime(other.getCurTime());
                }
                if (other.hasPlayCreditsRecord()) {
                    mergePlayCreditsRecord(other.getPlayCreditsRecord());
                }
                if (other.hasDoneTasks()) {
                    bitField0_ |= 0x00000004;
                    doneTasks_ = other.doneTasks_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasCurTime()) return false;
                if (!hasPlayCreditsRecord()) return false;
                if (!getPlayCreditsRecord().isInitialized()) return false;
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ActivityCreditsRecord parsedMessage = null;
                try {
                    parsedMessage = ActivityCreditsRecord.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ActivityCreditsRecord) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PbAwardsRecord.ActivityCreditsRecord.class, PbAwardsRecord.ActivityCreditsRecord.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getPlayCreditsRecordFieldBuilder();
                }
            }

            // required int64 curTime = 1;

            /**
             * required int64 curTime = 1;
             */
            public boolean hasCurTime() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * required int64 curTime = 1;
             */
            public long getCurTime() {
                return curTime_;
            }

            /**
             * required int64 curTime = 1;
             */
            public Builder setCurTime(long value) {
                bitField0_ |= 0x00000001;
                curTime_ = value;
                onChanged();
                return this;
            }

            /**
             * required int64 curTime = 1;
             */
            public Builder clearCurTime() {
                bitField0_ = (bitField0_ & ~0x00000001);
                curTime_ = 0L;
                onChanged();
                return this;
            }

            // required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public boolean hasPlayCreditsRecord() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public PlayCreditsRecord getPlayCreditsRecord() {
                if (playCreditsRecordBuilder_ == null) return playCreditsRecord_;
                else return playCreditsRecordBuilder_.getMessage();
            }

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public Builder setPlayCreditsRecord(PlayCreditsRecord value) {
                if (playCreditsRecordBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    playCreditsRecord_ = value;
                    onChanged();
                } else playCreditsRecordBuilder_.setMessage(value);
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public Builder setPlayCreditsRecord(PlayCreditsRecord.Builder builderForValue) {
                if (playCreditsRecordBuilder_ == null) {
                    playCreditsRecord_ = builderForValue.build();
                    onChanged();
                } else playCreditsRecordBuilder_.setMessage(builderForValue.build());
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public Builder mergePlayCreditsRecord(PlayCreditsRecord value) {
                if (playCreditsRecordBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) && playCreditsRecord_ != PlayCreditsRecord.getDefaultInstance()) {
                        playCreditsRecord_ = PlayCreditsRecord.newBuilder(playCreditsRecord_).mergeFrom(value).buildPartial();
                    } else playCreditsRecord_ = value;
                    onChanged();
                } else playCreditsRecordBuilder_.mergeFrom(value);
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public Builder clearPlayCreditsRecord() {
                if (playCreditsRecordBuilder_ == null) {
                    playCreditsRecord_ = PlayCreditsRecord.getDefaultInstance();
                    onChanged();
                } else {
                    playCreditsRecordBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public PlayCreditsRecord.Builder getPlayCreditsRecordBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getPlayCreditsRecordFieldBuilder().getBuilder();
            }

            /**
             * required .com.heytap.mid_kit.common.network.pb.PlayCreditsRecord playCreditsRecord = 2;
             */
            public PlayCreditsRecordOrBuilder getPlayCreditsRecordOrBuilder() {
                if (playCreditsRecordBuilder_ != null) return playCreditsRecordBuilder_.getMessageOrBuilder();
                else return playCreditsRecord_;
            }

            private SingleFieldBuilder<PlayCreditsRecord, PlayCreditsRecord.Builder, PlayCreditsRecordOrBuilder> getPlayCreditsRecordFieldBuilder() {
                if (playCreditsRecordBuilder_ == null) {
                    playCreditsRecordBuilder_ = new SingleFieldBuilder<PlayCreditsRecord, PlayCreditsRecord.Builder, PlayCreditsRecordOrBuilder>(playCreditsRecord_, getParentForChildren(), isClean());
                    playCreditsRecord_ = null;
                }
                return playCreditsRecordBuilder_;
            }

            // optional string doneTasks = 3;

            /**
             * optional string doneTasks = 3;
             */
            public boolean hasDoneTasks() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * optional string doneTasks = 3;
             */
            public String getDoneTasks() {
                Object ref = doneTasks_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    doneTasks_ = s;
                    return s;
                } else return (String) ref;
            }

            /**
             * optional string doneTasks = 3;
             */
            public Builder setDoneTasks(String value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 0x00000004;
                doneTasks_ = value;
                onChanged();
                return this;
            }

            /**
             * optional string doneTasks = 3;
             */
            public ByteString getDoneTasksBytes() {
                Object ref = doneTasks_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    doneTasks_ = b;
                    return b;
                } else return (ByteString) ref;
            }

            /**
             * optional string doneTasks = 3;
             */
            public Builder setDoneTasksBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 0x00000004;
                doneTasks_ = value;
                onChanged();
                return this;
            }

            /**
             * optional string doneTasks = 3;
             */
            public Builder clearDoneTasks() {
                bitField0_ = (bitField0_ & ~0x00000004);
                doneTasks_ = getDefaultInstance().getDoneTasks();
                onChanged();
                return this;
            }


        }

    }

    public interface PlayCreditsRecordOrBuilder extends MessageOrBuilder {

        /**
         * <code>
         * required int32 shortVideoTimes = 1;
         * </code>
         */
        boolean hasShortVideoTimes();

        /**
         * <code>
         * required int32 shortVideoTimes = 1;
         * </code>
         */
        int getShortVideoTimes();

        /**
         * <code>
         * required int32 shortVideoCredits = 2;
         * </code>
         */
        boolean hasShortVideoCredits();

        /**
         * <code>
         * required int32 shortVideoCredits = 2;
         * </code>
         */
        int getShortVideoCredits();

        /**
         * <code>
         * required int32 smallVideoTimes = 3;
         * </code>
         */
        boolean hasSmallVideoTimes();

        /**
         * <code>
         * required int32 smallVideoTimes = 3;
         * </code>
         */
        int getSmallVideoTimes();

        /**
         * <code>
         * required int32 smallVideoCredits = 4;
         * </code>
         */
        boolean hasSmallVideoCredits();

        /**
         * <code>
         * required int32 smallVideoCredits = 4;
         * </code>
         */
        int getSmallVideoCredits();

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        List<Record> getRecordsList();

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        Record getRecords(int index);

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        int getRecordsCount();

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        List<? extends RecordOrBuilder> getRecordsOrBuilderList();

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        RecordOrBuilder getRecordsOrBuilder(int index);
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.PlayCreditsRecord}
     */
    public static final class PlayCreditsRecord extends GeneratedMessage implements PlayCreditsRecordOrBuilder {
        private static final PlayCreditsRecord defaultInstance;

        static {
            defaultInstance = new PlayCreditsRecord(true);
            defaultInstance.initFields();
        }

        public static final int SHORTVIDEOTIMES_FIELD_NUMBER = 1;
        public static final int SHORTVIDEOCREDITS_FIELD_NUMBER = 2;
        public static final int SMALLVIDEOTIMES_FIELD_NUMBER = 3;
        public static final int SMALLVIDEOCREDITS_FIELD_NUMBER = 4;
        public static final int RECORDS_FIELD_NUMBER = 5;
        public static Parser<PlayCreditsRecord> PARSER = new AbstractParser<PlayCreditsRecord>() {
            public PlayCreditsRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PlayCreditsRecord(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        // required int32 shortVideoTimes = 1;
        private int shortVideoTimes_;
        // required int32 shortVideoCredits = 2;
        private int shortVideoCredits_;
        // required int32 smallVideoTimes = 3;
        private int smallVideoTimes_;
        // required int32 smallVideoCredits = 4;
        private int smallVideoCredits_;
        // repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
        private List<Record> records_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use PlayCreditsRecord.newBuilder() to construct.
        private PlayCreditsRecord(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private PlayCreditsRecord(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private PlayCreditsRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0_ |= 0x00000001;
                            shortVideoTimes_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            shortVideoCredits_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            smallVideoTimes_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            smallVideoCredits_ = input.readInt32();
                            break;
                        }
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                records_ = new ArrayList<Record>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            records_.add(input.readMessage(Record.PARSER, extensionRegistry));
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    records_ = Collections.unmodifiableList(records_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static PlayCreditsRecord getDefaultInstance() {
            return defaultInstance;
        }

        public PlayCreditsRecord getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(PlayCreditsRecord prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static PlayCreditsRecord parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PlayCreditsRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PlayCreditsRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayCreditsRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PlayCreditsRecord parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PlayCreditsRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PlayCreditsRecord parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PlayCreditsRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PlayCreditsRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PlayCreditsRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            shortVideoTimes_ = 0;
            shortVideoCredits_ = 0;
            smallVideoTimes_ = 0;
            smallVideoCredits_ = 0;
            records_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasShortVideoTimes()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasShortVideoCredits()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSmallVideoTimes()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSmallVideoCredits()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getRecordsCount(); i++) {
                if (!getRecords(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, shortVideoTimes_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, shortVideoCredits_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, smallVideoTimes_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, smallVideoCredits_);
            }
            for (int i = 0; i < records_.size(); i++) {
                output.writeMessage(5, records_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, shortVideoTimes_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt32Size(2, shortVideoCredits_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt32Size(3, smallVideoTimes_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeInt32Size(4, smallVideoCredits_);
            }
            for (int i = 0; i < records_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, records_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public Parser<PlayCreditsRecord> getParserForType() {
            return PARSER;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PbAwardsRecord.PlayCreditsRecord.class, PbAwardsRecord.PlayCreditsRecord.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // required int32 shortVideoTimes = 1;

        /**
         * <code>
         * required int32 shortVideoTimes = 1;
         * </code>
         */
        public boolean hasShortVideoTimes() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>
         * required int32 shortVideoTimes = 1;
         * </code>
         */
        public int getShortVideoTimes() {
            return shortVideoTimes_;
        }

        // required int32 shortVideoCredits = 2;

        /**
         * <code>
         * required int32 shortVideoCredits = 2;
         * </code>
         */
        public boolean hasShortVideoCredits() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>
         * required int32 shortVideoCredits = 2;
         * </code>
         */
        public int getShortVideoCredits() {
            return shortVideoCredits_;
        }

        // required int32 smallVideoTimes = 3;

        /**
         * <code>
         * required int32 smallVideoTimes = 3;
         * </code>
         */
        public boolean hasSmallVideoTimes() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>
         * required int32 smallVideoTimes = 3;
         * </code>
         */
        public int getSmallVideoTimes() {
            return smallVideoTimes_;
        }

        // required int32 smallVideoCredits = 4;

        /**
         * <code>
         * required int32 smallVideoCredits = 4;
         * </code>
         */
        public boolean hasSmallVideoCredits() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>
         * required int32 smallVideoCredits = 4;
         * </code>
         */
        public int getSmallVideoCredits() {
            return smallVideoCredits_;
        }

        // repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        public List<Record> getRecordsList() {
            return records_;
        }

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        public List<? extends RecordOrBuilder> getRecordsOrBuilderList() {
            return records_;
        }

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        public int getRecordsCount() {
            return records_.size();
        }

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        public Record getRecords(int index) {
            return records_.get(index);
        }

        /**
         * <code>
         * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
         * </code>
         */
        public RecordOrBuilder getRecordsOrBuilder(int index) {
            return records_.get(index);
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.PlayCreditsRecord}
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements PlayCreditsRecordOrBuilder {
            private int bitField0_;
            // required int32 shortVideoTimes = 1;
            private int shortVideoTimes_;
            // required int32 shortVideoCredits = 2;
            private int shortVideoCredits_;
            // required int32 smallVideoTimes = 3;
            private int smallVideoTimes_;
            // required int32 smallVideoCredits = 4;
            private int smallVideoCredits_;
            // repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
            private List<Record> records_ = Collections.emptyList();
            private RepeatedFieldBuilder<Record, Record.Builder, RecordOrBuilder> recordsBuilder_;

            // Construct using com.heytap.mid_kit.common.network.pb.PbAwardsRecord.PlayCreditsRecord.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                shortVideoTimes_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                shortVideoCredits_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                smallVideoTimes_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                smallVideoCredits_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                if (recordsBuilder_ == null) {
                    records_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    recordsBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_descriptor;
            }

            public PlayCreditsRecord getDefaultInstanceForType() {
                return PlayCreditsRecord.getDefaultInstance();
            }

            public PlayCreditsRecord build() {
                PlayCreditsRecord result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public PlayCreditsRecord buildPartial() {
                PlayCreditsRecord result = new PlayCreditsRecord(this);
                int from_bitField0_ = bitField0_;

                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.shortVideoTimes_ = shortVideoTimes_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.shortVideoCredits_ = shortVideoCredits_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.smallVideoTimes_ = smallVideoTimes_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.smallVideoCredits_ = smallVideoCredits_;
                if (recordsBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) == 0x00000010)) {
                        records_ = Collections.unmodifiableList(records_);
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    result.records_ = records_;
                } else {
                    result.records_ = recordsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PlayCreditsRecord) return mergeFrom((PlayCreditsRecord) other);
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PlayCreditsRecord other) {
                if (other == PlayCreditsRecord.getDefaultInstance()) return this;
                if (other.hasShortVideoTimes()) {
                    setShortVideoTimes(other.getShortVideoTimes());
                }
                if (other.hasShortVideoCredits()) {
                    setShortVideoCredits(other.getShortVideoCredits());
                }
                if (other.hasSmallVideoTimes()) {
                    setSmallVideoTimes(other.getSmallVideoTimes());
                }
                if (other.hasSmallVideoCredits()) {
                    setSmallVideoCredits(other.getSmallVideoCredits());
                }
                if (recordsBuilder_ == null) {
                    if (!other.records_.isEmpty()) {
                        if (records_.isEmpty()) {
                            records_ = other.records_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                        } else {
                            ensureRecordsIsMutable();
                            records_.addAll(other.records_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.records_.isEmpty()) {
                        if (recordsBuilder_.isEmpty()) {
                            recordsBuilder_.dispose();
                            recordsBuilder_ = null;
                            records_ = other.records_;
                            bitField0_ = (bitField0_ & ~0x00000010);
                            recordsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getRecordsFieldBuilder() : null;
                        } else {
                            recordsBuilder_.addAllMessages(other.records_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasShortVideoTimes()) return false;
                if (!hasShortVideoCredits()) return false;
                if (!hasSmallVideoTimes()) return false;
                if (!hasSmallVideoCredits()) return false;
                for (int i = 0; i < getRecordsCount(); i++) {
                    if (!getRecords(i).isInitialized()) return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PlayCreditsRecord parsedMessage = null;
                try {
                    parsedMessage = PlayCreditsRecord.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PlayCreditsRecord) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(PbAwardsRecord.PlayCreditsRecord.class, PbAwardsRecord.PlayCreditsRecord.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getRecordsFieldBuilder();
                }
            }

            // required int32 shortVideoTimes = 1;

            /**
             * <code>
             * required int32 shortVideoTimes = 1;
             * </code>
             */
            public boolean hasShortVideoTimes() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>
             * required int32 shortVideoTimes = 1;
             * </code>
             */
            public int getShortVideoTimes() {
                return shortVideoTimes_;
            }

            /**
             * <code>
             * required int32 shortVideoTimes = 1;
             * </code>
             */
            public Builder setShortVideoTimes(int value) {
                bitField0_ |= 0x00000001;
                shortVideoTimes_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required int32 shortVideoTimes = 1;
             * </code>
             */
            public Builder clearShortVideoTimes() {
                bitField0_ = (bitField0_ & ~0x00000001);
                shortVideoTimes_ = 0;
                onChanged();
                return this;
            }

            // required int32 shortVideoCredits = 2;

            /**
             * <code>
             * required int32 shortVideoCredits = 2;
             * </code>
             */
            public boolean hasShortVideoCredits() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>
             * required int32 shortVideoCredits = 2;
             * </code>
             */
            public int getShortVideoCredits() {
                return shortVideoCredits_;
            }

            /**
             * <code>
             * required int32 shortVideoCredits = 2;
             * </code>
             */
            public Builder setShortVideoCredits(int value) {
                bitField0_ |= 0x00000002;
                shortVideoCredits_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required int32 shortVideoCredits = 2;
             * </code>
             */
            public Builder clearShortVideoCredits() {
                bitField0_ = (bitField0_ & ~0x00000002);
                shortVideoCredits_ = 0;
                onChanged();
                return this;
            }

            // required int32 smallVideoTimes = 3;

            /**
             * <code>
             * required int32 smallVideoTimes = 3;
             * </code>
             */
            public boolean hasSmallVideoTimes() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>
             * required int32 smallVideoTimes = 3;
             * </code>
             */
            public int getSmallVideoTimes() {
                return smallVideoTimes_;
            }

            /**
             * <code>
             * required int32 smallVideoTimes = 3;
             * </code>
             */
            public Builder setSmallVideoTimes(int value) {
                bitField0_ |= 0x00000004;
                smallVideoTimes_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required int32 smallVideoTimes = 3;
             * </code>
             */
            public Builder clearSmallVideoTimes() {
                bitField0_ = (bitField0_ & ~0x00000004);
                smallVideoTimes_ = 0;
                onChanged();
                return this;
            }

            // required int32 smallVideoCredits = 4;

            /**
             * <code>
             * required int32 smallVideoCredits = 4;
             * </code>
             */
            public boolean hasSmallVideoCredits() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>
             * required int32 smallVideoCredits = 4;
             * </code>
             */
            public int getSmallVideoCredits() {
                return smallVideoCredits_;
            }

            /**
             * <code>
             * required int32 smallVideoCredits = 4;
             * </code>
             */
            public Builder setSmallVideoCredits(int value) {
                bitField0_ |= 0x00000008;
                smallVideoCredits_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required int32 smallVideoCredits = 4;
             * </code>
             */
            public Builder clearSmallVideoCredits() {
                bitField0_ = (bitField0_ & ~0x00000008);
                smallVideoCredits_ = 0;
                onChanged();
                return this;
            }

            // repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;

            private void ensureRecordsIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    records_ = new ArrayList<Record>(records_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public List<Record> getRecordsList() {
                if (recordsBuilder_ == null) return Collections.unmodifiableList(records_);
                else return recordsBuilder_.getMessageList();
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public int getRecordsCount() {
                if (recordsBuilder_ == null) return records_.size();
                else return recordsBuilder_.getCount();
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Record getRecords(int index) {
                if (recordsBuilder_ == null) return records_.get(index);
                else return recordsBuilder_.getMessage(index);
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder setRecords(int index, Record value) {
                if (recordsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureRecordsIsMutable();
                    records_.set(index, value);
                    onChanged();
                } else recordsBuilder_.setMessage(index, value);
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder setRecords(int index, Record.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder addRecords(Record value) {
                if (recordsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureRecordsIsMutable();
                    records_.add(value);
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder addRecords(int index, Record value) {
                if (recordsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureRecordsIsMutable();
                    records_.add(index, value);
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder addRecords(Record.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.add(builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder addRecords(int index, Record.Builder builderForValue) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    recordsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder addAllRecords(Iterable<? extends Record> values) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, records_);
                    onChanged();
                } else {
                    recordsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder clearRecords() {
                if (recordsBuilder_ == null) {
                    records_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000010);
                    onChanged();
                } else {
                    recordsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Builder removeRecords(int index) {
                if (recordsBuilder_ == null) {
                    ensureRecordsIsMutable();
                    records_.remove(index);
                    onChanged();
                } else {
                    recordsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Record.Builder getRecordsBuilder(int index) {
                return getRecordsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public RecordOrBuilder getRecordsOrBuilder(int index) {
                if (recordsBuilder_ == null) return records_.get(index);
                else return recordsBuilder_.getMessageOrBuilder(index);
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public List<? extends RecordOrBuilder> getRecordsOrBuilderList() {
                if (recordsBuilder_ != null) return recordsBuilder_.getMessageOrBuilderList();
                else return Collections.unmodifiableList(records_);
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Record.Builder addRecordsBuilder() {
                return getRecordsFieldBuilder().addBuilder(Record.getDefaultInstance());
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public Record.Builder addRecordsBuilder(int index) {
                return getRecordsFieldBuilder().addBuilder(index, Record.getDefaultInstance());
            }

            /**
             * <code>
             * repeated .com.heytap.mid_kit.common.network.pb.Record records = 5;
             * </code>
             */
            public List<Record.Builder> getRecordsBuilderList() {
                return getRecordsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Record, Record.Builder, RecordOrBuilder> getRecordsFieldBuilder() {
                if (recordsBuilder_ == null) {
                    recordsBuilder_ = new RepeatedFieldBuilder<Record, Record.Builder, RecordOrBuilder>(records_, ((bitField0_ & 0x00000010) == 0x00000010), getParentForChildren(), isClean());
                    records_ = null;
                }
                return recordsBuilder_;
            }


        }

    }

    public interface RecordOrBuilder extends MessageOrBuilder {

        /**
         * <code>
         * required int32 type = 1;
         * </code>
         */
        boolean hasType();

        /**
         * <code>
         * required int32 type = 1;
         * </code>
         */
        int getType();

        /**
         * <code>
         * required string taskId = 2;
         * </code>
         */
        boolean hasTaskId();

        /**
         * <code>
         * required string taskId = 2;
         * </code>
         */
        String getTaskId();

        /**
         * <code>
         * required string taskId = 2;
         * </code>
         */
        ByteString getTaskIdBytes();

        /**
         * <code>
         * required int32 credits = 3;
         * </code>
         */
        boolean hasCredits();

        /**
         * <code>
         * required int32 credits = 3;
         * </code>
         */
        int getCredits();

        /**
         * <code>
         * required int64 time = 4;
         * </code>
         */
        boolean hasTime();

        /**
         * <code>
         * required int64 time = 4;
         * </code>
         */
        long getTime();
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.Record}
     */
    public static final class Record extends GeneratedMessage implements RecordOrBuilder {
        private static final Record defaultInstance;

        static {
            defaultInstance = new Record(true);
            defaultInstance.initFields();
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int TASKID_FIELD_NUMBER = 2;
        public static final int CREDITS_FIELD_NUMBER = 3;
        public static final int TIME_FIELD_NUMBER = 4;
        public static Parser<Record> PARSER = new AbstractParser<Record>() {
            public Record parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Record(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        // required int32 type = 1;
        private int type_;
        // required string taskId = 2;
        private Object taskId_;
        // required int32 credits = 3;
        private int credits_;
        // required int64 time = 4;
        private long time_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use Record.newBuilder() to construct.
        private Record(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Record(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private Record(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0_ |= 0x00000001;
                            type_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            taskId_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            credits_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            time_ = input.readInt64();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static Record getDefaultInstance() {
            return defaultInstance;
        }

        public Record getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_descriptor;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Record prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Record parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Record parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Record parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Record parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Record parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Record parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Record parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Record parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Record parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            type_ = 0;
            taskId_ = "";
            credits_ = 0;
            time_ = 0L;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTaskId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCredits()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getTaskIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, credits_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(4, time_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, getTaskIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt32Size(3, credits_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeInt64Size(4, time_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public Parser<Record> getParserForType() {
            return PARSER;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_fieldAccessorTable.ensureFieldAccessorsInitialized(PbAwardsRecord.Record.class, PbAwardsRecord.Record.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // required int32 type = 1;

        /**
         * <code>
         * required int32 type = 1;
         * </code>
         */
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>
         * required int32 type = 1;
         * </code>
         */
        public int getType() {
            return type_;
        }

        // required string taskId = 2;

        /**
         * <code>
         * required string taskId = 2;
         * </code>
         */
        public boolean hasTaskId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>
         * required string taskId = 2;
         * </code>
         */
        public String getTaskId() {
            Object ref = taskId_;
            if (ref instanceof String) return (String) ref;
            else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) taskId_ = s;
                return s;
            }
        }

        /**
         * <code>
         * required string taskId = 2;
         * </code>
         */
        public ByteString getTaskIdBytes() {
            Object ref = taskId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                taskId_ = b;
                return b;
            } else return (ByteString) ref;
        }

        // required int32 credits = 3;

        /**
         * <code>
         * required int32 credits = 3;
         * </code>
         */
        public boolean hasCredits() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>
         * required int32 credits = 3;
         * </code>
         */
        public int getCredits() {
            return credits_;
        }

        // required int64 time = 4;

        /**
         * <code>
         * required int64 time = 4;
         * </code>
         */
        public boolean hasTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>
         * required int64 time = 4;
         * </code>
         */
        public long getTime() {
            return time_;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.Record}
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements RecordOrBuilder {
            private int bitField0_;
            // required int32 type = 1;
            private int type_;
            // required string taskId = 2;
            private Object taskId_ = "";
            // required int32 credits = 3;
            private int credits_;
            // required int64 time = 4;
            private long time_;

            // Construct using com.heytap.mid_kit.common.network.pb.PbAwardsRecord.Record.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                taskId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                credits_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                time_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_descriptor;
            }

            public Record getDefaultInstanceForType() {
                return Record.getDefaultInstance();
            }

            public Record build() {
                Record result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public Record buildPartial() {
                Record result = new Record(this);
                int from_bitField0_ = bitField0_;

                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.taskId_ = taskId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.credits_ = credits_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.time_ = time_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Record) return mergeFrom((Record) other);
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Record other) {
                if (other == Record.getDefaultInstance()) return this;
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasTaskId()) {
                    bitField0_ |= 0x00000002;
                    taskId_ = other.taskId_;
                    onChanged();
                }
                if (other.hasCredits()) {
                    setCredits(other.getCredits());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasType()) return false;
                if (!hasTaskId()) return false;
                if (!hasCredits()) return false;
                if (!hasTime()) return false;
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Record parsedMessage = null;
                try {
                    parsedMessage = Record.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Record) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PbAwardsRecord.internal_static_com_heytap_mid_kit_common_network_pb_Record_fieldAccessorTable.ensureFieldAccessorsInitialized(PbAwardsRecord.Record.class, PbAwardsRecord.Record.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            // required int32 type = 1;

            /**
             * <code>
             * required int32 type = 1;
             * </code>
             */
            public boolean hasType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>
             * required int32 type = 1;
             * </code>
             */
            public int getType() {
                return type_;
            }

            /**
             * <code>
             * required int32 type = 1;
             * </code>
             */
            public Builder setType(int value) {
                bitField0_ |= 0x00000001;
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required int32 type = 1;
             * </code>
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 0;
                onChanged();
                return this;
            }

            // required string taskId = 2;

            /**
             * <code>
             * required string taskId = 2;
             * </code>
             */
            public boolean hasTaskId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>
             * required string taskId = 2;
             * </code>
             */
            public String getTaskId() {
                Object ref = taskId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskId_ = s;
                    return s;
                } else return (String) ref;
            }

            /**
             * <code>
             * required string taskId = 2;
             * </code>
             */
            public Builder setTaskId(String value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 0x00000002;
                taskId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required string taskId = 2;
             * </code>
             */
            public ByteString getTaskIdBytes() {
                Object ref = taskId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    taskId_ = b;
                    return b;
                } else return (ByteString) ref;
            }

            /**
             * <code>
             * required string taskId = 2;
             * </code>
             */
            public Builder setTaskIdBytes(ByteString value) {
                if (value == null) throw new NullPointerException();
                bitField0_ |= 0x00000002;
                taskId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required string taskId = 2;
             * </code>
             */
            public Builder clearTaskId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                taskId_ = getDefaultInstance().getTaskId();
                onChanged();
                return this;
            }

            // required int32 credits = 3;

            /**
             * <code>
             * required int32 credits = 3;
             * </code>
             */
            public boolean hasCredits() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>
             * required int32 credits = 3;
             * </code>
             */
            public int getCredits() {
                return credits_;
            }

            /**
             * <code>
             * required int32 credits = 3;
             * </code>
             */
            public Builder setCredits(int value) {
                bitField0_ |= 0x00000004;
                credits_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required int32 credits = 3;
             * </code>
             */
            public Builder clearCredits() {
                bitField0_ = (bitField0_ & ~0x00000004);
                credits_ = 0;
                onChanged();
                return this;
            }

            // required int64 time = 4;

            /**
             * <code>
             * required int64 time = 4;
             * </code>
             */
            public boolean hasTime() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>
             * required int64 time = 4;
             * </code>
             */
            public long getTime() {
                return time_;
            }

            /**
             * <code>
             * required int64 time = 4;
             * </code>
             */
            public Builder setTime(long value) {
                bitField0_ |= 0x00000008;
                time_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>
             * required int64 time = 4;
             * </code>
             */
            public Builder clearTime() {
                bitField0_ = (bitField0_ & ~0x00000008);
                time_ = 0L;
                onChanged();
                return this;
            }


        }

    }
}
