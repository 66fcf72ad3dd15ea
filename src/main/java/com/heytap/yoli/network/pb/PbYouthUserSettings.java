package com.heytap.yoli.network.pb;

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
import java.util.Objects;

public final class PbYouthUserSettings {
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_network_pb_UserSettingList_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_network_pb_UserSettingList_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_network_pb_UserSetting_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_network_pb_UserSetting_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private PbYouthUserSettings() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public interface UserSettingListOrBuilder extends MessageOrBuilder {
        UserSetting getSetting(int index);

        int getSettingCount();

        List<UserSetting> getSettingList();

        UserSettingOrBuilder getSettingOrBuilder(int index);

        List<? extends UserSettingOrBuilder> getSettingOrBuilderList();
    }

    public static final class UserSettingList extends GeneratedMessage implements UserSettingListOrBuilder {
        public static final int SETTING_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final UserSettingList defaultInstance;
        public static Parser<UserSettingList> PARSER = new AbstractParser<UserSettingList>() {
            @Override
            public UserSettingList parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new UserSettingList(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<UserSetting> setting_;
        private final UnknownFieldSet unknownFields;

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements UserSettingListOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> settingBuilder_;
            private List<UserSetting> setting_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            private void ensureSettingIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.setting_ = new ArrayList<>(this.setting_);
                    this.bitField0_ |= 1;
                }
            }

            private RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> getSettingFieldBuilder() {
                if (this.settingBuilder_ == null) {
                    this.settingBuilder_ = new RepeatedFieldBuilder<>(this.setting_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.setting_ = null;
                }
                return this.settingBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getSettingFieldBuilder();
                }
            }

            private Builder() {
                this.setting_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.setting_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public Builder addAllSetting(Iterable<? extends UserSetting> iterable) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSettingIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.setting_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addSetting(UserSetting userSetting) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(userSetting);
                    ensureSettingIsMutable();
                    this.setting_.add(userSetting);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(userSetting);
                }
                return this;
            }

            public UserSetting.Builder addSettingBuilder() {
                return getSettingFieldBuilder().addBuilder(UserSetting.getDefaultInstance());
            }

            public Builder clearSetting() {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.setting_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_descriptor;
            }

            @Override
            public UserSetting getSetting(int index) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.setting_.get(index);
                }
                return repeatedFieldBuilder.getMessage(index);
            }

            public UserSetting.Builder getSettingBuilder(int index) {
                return getSettingFieldBuilder().getBuilder(index);
            }

            public List<UserSetting.Builder> getSettingBuilderList() {
                return getSettingFieldBuilder().getBuilderList();
            }

            @Override
            public int getSettingCount() {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.setting_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public List<UserSetting> getSettingList() {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.setting_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public UserSettingOrBuilder getSettingOrBuilder(int index) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.setting_.get(index);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends UserSettingOrBuilder> getSettingOrBuilderList() {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.setting_);
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_fieldAccessorTable.ensureFieldAccessorsInitialized(UserSettingList.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getSettingCount(); i++) {
                    if (!getSetting(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder removeSetting(int index) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSettingIsMutable();
                    this.setting_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(index);
                }
                return this;
            }

            public Builder setSetting(int index, UserSetting userSetting) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(userSetting);
                    ensureSettingIsMutable();
                    this.setting_.set(index, userSetting);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, userSetting);
                }
                return this;
            }

            @Override
            public UserSettingList build() {
                UserSettingList buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public UserSettingList buildPartial() {
                UserSettingList userSettingList = new UserSettingList(this);
                int fromBitField0_ = this.bitField0_;
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((fromBitField0_ & 1) == 1) {
                        this.setting_ = Collections.unmodifiableList(this.setting_);
                        this.bitField0_ &= -2;
                    }
                    userSettingList.setting_ = this.setting_;
                } else {
                    userSettingList.setting_ = repeatedFieldBuilder.build();
                }
                onBuilt();
                return userSettingList;
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.setting_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public UserSettingList getDefaultInstanceForType() {
                return UserSettingList.getDefaultInstance();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof UserSettingList) {
                    return mergeFrom((UserSettingList) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UserSettingList unfinished = null;
                UserSettingList parsed;
                try {
                    try {
                        parsed = UserSettingList.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (UserSettingList) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(UserSettingList userSettingList) {
                if (userSettingList == UserSettingList.getDefaultInstance()) {
                    return this;
                }
                if (this.settingBuilder_ == null) {
                    if (!userSettingList.setting_.isEmpty()) {
                        if (this.setting_.isEmpty()) {
                            this.setting_ = userSettingList.setting_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureSettingIsMutable();
                            this.setting_.addAll(userSettingList.setting_);
                        }
                        onChanged();
                    }
                } else if (!userSettingList.setting_.isEmpty()) {
                    if (this.settingBuilder_.isEmpty()) {
                        this.settingBuilder_.dispose();
                        this.settingBuilder_ = null;
                        this.setting_ = userSettingList.setting_;
                        this.bitField0_ &= -2;
                        this.settingBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getSettingFieldBuilder() : null;
                    } else {
                        this.settingBuilder_.addAllMessages(userSettingList.setting_);
                    }
                }
                mergeUnknownFields(userSettingList.getUnknownFields());
                return this;
            }

            public Builder addSetting(int index, UserSetting userSetting) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(userSetting);
                    ensureSettingIsMutable();
                    this.setting_.add(index, userSetting);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, userSetting);
                }
                return this;
            }

            public Builder setSetting(int index, UserSetting.Builder builder) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSettingIsMutable();
                    this.setting_.set(index, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, builder.build());
                }
                return this;
            }

            public Builder addSetting(UserSetting.Builder builder) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSettingIsMutable();
                    this.setting_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addSetting(int index, UserSetting.Builder builder) {
                RepeatedFieldBuilder<UserSetting, UserSetting.Builder, UserSettingOrBuilder> repeatedFieldBuilder = this.settingBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureSettingIsMutable();
                    this.setting_.add(index, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, builder.build());
                }
                return this;
            }

            public UserSetting.Builder addSettingBuilder(int index) {
                return getSettingFieldBuilder().addBuilder(index, UserSetting.getDefaultInstance());
            }
        }

        private void initFields() {
            this.setting_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static UserSettingList parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static UserSettingList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public Parser<UserSettingList> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            for (int i = 0; i < this.setting_.size(); i++) {
                total += CodedOutputStream.computeMessageSize(1, this.setting_.get(i));
            }
            int serializedSize = total + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_fieldAccessorTable.ensureFieldAccessorsInitialized(UserSettingList.class, Builder.class);
        }

        @Override
        public UserSetting getSetting(int index) {
            return this.setting_.get(index);
        }

        @Override
        public int getSettingCount() {
            return this.setting_.size();
        }

        @Override
        public List<UserSetting> getSettingList() {
            return this.setting_;
        }

        @Override
        public UserSettingOrBuilder getSettingOrBuilder(int index) {
            return this.setting_.get(index);
        }

        @Override
        public List<? extends UserSettingOrBuilder> getSettingOrBuilderList() {
            return this.setting_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Builder newBuilder(UserSettingList userSettingList) {
            return newBuilder().mergeFrom(userSettingList);
        }

        public static UserSettingList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static UserSettingList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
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
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        private UserSettingList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private UserSettingList(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        static {
            UserSettingList userSettingList = new UserSettingList(true);
            defaultInstance = userSettingList;
            userSettingList.initFields();
        }

        private UserSettingList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            if ((mutableBits & 1) != 1) {
                                this.setting_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.setting_.add(codedInputStream.readMessage(UserSetting.PARSER, extensionRegistryLite));
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    if ((mutableBits & 1) == 1) {
                        this.setting_ = Collections.unmodifiableList(this.setting_);
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            if ((mutableBits & 1) == 1) {
                this.setting_ = Collections.unmodifiableList(this.setting_);
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static UserSettingList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            for (int i = 0; i < getSettingCount(); i++) {
                if (!getSetting(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.setting_.size(); i++) {
                codedOutputStream.writeMessage(1, this.setting_.get(i));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static UserSettingList parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        @Override
        public UserSettingList getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static UserSettingList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UserSettingList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static UserSettingList parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static UserSettingList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static UserSettingList getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_descriptor;
        }
    }

    public interface UserSettingOrBuilder extends MessageOrBuilder {
        String getAttachment();

        ByteString getAttachmentBytes();

        int getStatus();

        String getType();

        ByteString getTypeBytes();

        String getValue();

        ByteString getValueBytes();

        boolean hasAttachment();

        boolean hasStatus();

        boolean hasType();

        boolean hasValue();
    }

    public static final class UserSetting extends GeneratedMessage implements UserSettingOrBuilder {
        public static final int ATTACHMENT_FIELD_NUMBER = 4;
        public static final int STATUS_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final UserSetting defaultInstance;
        private int bitField0_;
        private Object attachment_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int status_;
        private final UnknownFieldSet unknownFields;
        private Object value_;
        private Object type_;
        public static Parser<UserSetting> PARSER = new AbstractParser<UserSetting>() {
            @Override
            public UserSetting parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new UserSetting(codedInputStream, extensionRegistryLite);
            }
        };

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements UserSettingOrBuilder {
            private Object attachment_;
            private int bitField0_;
            private int status_;
            private Object type_;
            private Object value_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                // No nested message fields, so the flag is only read
                boolean forceFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
            }

            private Builder() {
                this.type_ = "";
                this.value_ = "";
                this.attachment_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.type_ = "";
                this.value_ = "";
                this.attachment_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder clearAttachment() {
                this.bitField0_ &= -9;
                this.attachment_ = UserSetting.getDefaultInstance().getAttachment();
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.bitField0_ &= -5;
                this.status_ = 0;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = UserSetting.getDefaultInstance().getType();
                onChanged();
                return this;
            }

            public Builder clearValue() {
                this.bitField0_ &= -3;
                this.value_ = UserSetting.getDefaultInstance().getValue();
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_descriptor;
            }

            @Override
            public String getAttachment() {
                Object obj = this.attachment_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.attachment_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getAttachmentBytes() {
                Object obj = this.attachment_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.attachment_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public int getStatus() {
                return this.status_;
            }

            @Override
            public String getType() {
                Object obj = this.type_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.type_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getTypeBytes() {
                Object obj = this.type_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.type_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getValue() {
                Object obj = this.value_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.value_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getValueBytes() {
                Object obj = this.value_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.value_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public boolean hasAttachment() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasStatus() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasValue() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_fieldAccessorTable.ensureFieldAccessorsInitialized(UserSetting.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                if (!hasValue()) {
                    return false;
                }
                return hasStatus();
            }

            public Builder setAttachment(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 8;
                this.attachment_ = str;
                onChanged();
                return this;
            }

            public Builder setAttachmentBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 8;
                this.attachment_ = byteString;
                onChanged();
                return this;
            }

            public Builder setStatus(int status) {
                this.bitField0_ |= 4;
                this.status_ = status;
                onChanged();
                return this;
            }

            public Builder setType(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 1;
                this.type_ = str;
                onChanged();
                return this;
            }

            public Builder setTypeBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 1;
                this.type_ = byteString;
                onChanged();
                return this;
            }

            public Builder setValue(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 2;
                this.value_ = str;
                onChanged();
                return this;
            }

            public Builder setValueBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 2;
                this.value_ = byteString;
                onChanged();
                return this;
            }

            @Override
            public UserSetting build() {
                UserSetting buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            @Override
            public UserSetting buildPartial() {
                UserSetting userSetting = new UserSetting(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 1;
                if ((fromBitField0_ & 1) != 1) {
                    toBitField0_ = 0;
                }
                userSetting.type_ = this.type_;
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                userSetting.value_ = this.value_;
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                userSetting.status_ = this.status_;
                if ((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 8;
                }
                userSetting.attachment_ = this.attachment_;
                userSetting.bitField0_ = toBitField0_;
                onBuilt();
                return userSetting;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.type_ = "";
                int bits = this.bitField0_ & (-2);
                this.value_ = "";
                this.status_ = 0;
                this.attachment_ = "";
                this.bitField0_ = bits & (-3) & (-5) & (-9);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public UserSetting getDefaultInstanceForType() {
                return UserSetting.getDefaultInstance();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof UserSetting) {
                    return mergeFrom((UserSetting) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UserSetting unfinished = null;
                UserSetting parsed;
                try {
                    try {
                        parsed = UserSetting.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (UserSetting) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder mergeFrom(UserSetting userSetting) {
                if (userSetting == UserSetting.getDefaultInstance()) {
                    return this;
                }
                if (userSetting.hasType()) {
                    this.bitField0_ |= 1;
                    this.type_ = userSetting.type_;
                    onChanged();
                }
                if (userSetting.hasValue()) {
                    this.bitField0_ |= 2;
                    this.value_ = userSetting.value_;
                    onChanged();
                }
                if (userSetting.hasStatus()) {
                    setStatus(userSetting.getStatus());
                }
                if (userSetting.hasAttachment()) {
                    this.bitField0_ |= 8;
                    this.attachment_ = userSetting.attachment_;
                    onChanged();
                }
                mergeUnknownFields(userSetting.getUnknownFields());
                return this;
            }
        }

        private void initFields() {
            this.type_ = "";
            this.value_ = "";
            this.status_ = 0;
            this.attachment_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static UserSetting parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static UserSetting parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public String getAttachment() {
            Object obj = this.attachment_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.attachment_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getAttachmentBytes() {
            Object obj = this.attachment_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.attachment_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public Parser<UserSetting> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if ((this.bitField0_ & 1) == 1) {
                total = 0 + CodedOutputStream.computeBytesSize(1, getTypeBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                total += CodedOutputStream.computeBytesSize(2, getValueBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                total += CodedOutputStream.computeInt32Size(3, this.status_);
            }
            if ((this.bitField0_ & 8) == 8) {
                total += CodedOutputStream.computeBytesSize(4, getAttachmentBytes());
            }
            int serializedSize = total + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_fieldAccessorTable.ensureFieldAccessorsInitialized(UserSetting.class, Builder.class);
        }

        @Override
        public int getStatus() {
            return this.status_;
        }

        @Override
        public String getType() {
            Object obj = this.type_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.type_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getTypeBytes() {
            Object obj = this.type_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.type_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public String getValue() {
            Object obj = this.value_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.value_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getValueBytes() {
            Object obj = this.value_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.value_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public boolean hasAttachment() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasStatus() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasValue() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Builder newBuilder(UserSetting userSetting) {
            return newBuilder().mergeFrom(userSetting);
        }

        public static UserSetting parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static UserSetting parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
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
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        private UserSetting(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private UserSetting(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        static {
            UserSetting userSetting = new UserSetting(true);
            defaultInstance = userSetting;
            userSetting.initFields();
        }

        private UserSetting(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            this.bitField0_ |= 1;
                            this.type_ = codedInputStream.readBytes();
                        } else if (readTag == 18) {
                            this.bitField0_ |= 2;
                            this.value_ = codedInputStream.readBytes();
                        } else if (readTag == 24) {
                            this.bitField0_ |= 4;
                            this.status_ = codedInputStream.readInt32();
                        } else if (readTag == 34) {
                            this.bitField0_ |= 8;
                            this.attachment_ = codedInputStream.readBytes();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static UserSetting parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            } else if (!hasType()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasValue()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasStatus()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getTypeBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, getValueBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeInt32(3, this.status_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, getAttachmentBytes());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static UserSetting parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        @Override
        public UserSetting getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static UserSetting parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UserSetting parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static UserSetting parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static UserSetting parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static UserSetting getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_descriptor;
        }
    }

    static {
        String[] descriptorData = {"\n\u001cpb_youth_user_settings.proto\u0012\u001acom.heytap.yoli.network.pb\"K\n\u000fUserSettingList\u00128\n\u0007setting\u0018\u0001 \u0003(\u000b2'.com.heytap.yoli.network.pb.UserSetting\"N\n\u000bUserSetting\u0012\f\n\u0004type\u0018\u0001 \u0002(\t\u0012\r\n\u0005value\u0018\u0002 \u0002(\t\u0012\u000e\n\u0006status\u0018\u0003 \u0002(\u0005\u0012\u0012\n\nattachment\u0018\u0004 \u0001(\t"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbYouthUserSettings.descriptor = fileDescriptor;
                PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_descriptor = PbYouthUserSettings.getDescriptor().getMessageTypes().get(0);
                PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSettingList_descriptor, new String[]{"Setting"});
                PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_descriptor = PbYouthUserSettings.getDescriptor().getMessageTypes().get(1);
                PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbYouthUserSettings.internal_static_com_heytap_yoli_network_pb_UserSetting_descriptor, new String[]{"Type", "Value", "Status", "Attachment"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
    }
}
