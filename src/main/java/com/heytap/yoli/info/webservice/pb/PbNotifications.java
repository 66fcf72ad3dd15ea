package com.heytap.yoli.info.webservice.pb;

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

public final class PbNotifications {
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_info_webservice_pb_Notification_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_info_webservice_pb_Notification_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_info_webservice_pb_Notifications_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_info_webservice_pb_Notifications_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public interface NotificationOrBuilder extends MessageOrBuilder {
        long getCount();

        long getLasttime();

        String getName();

        ByteString getNameBytes();

        boolean hasCount();

        boolean hasLasttime();

        boolean hasName();
    }

    public interface NotificationsOrBuilder extends MessageOrBuilder {
        Notification getNotifications(int index);

        int getNotificationsCount();

        List<Notification> getNotificationsList();

        NotificationOrBuilder getNotificationsOrBuilder(int index);

        List<? extends NotificationOrBuilder> getNotificationsOrBuilderList();
    }

    private PbNotifications() {
    }

    static {
        // Serialized descriptor of pb_notifications.proto
        String[] descriptorData = new String[]{"\n\u0016pb_notifications.proto\u0012\"com.heytap.yoli.info.webservice.pb\"X\n\rNotifications\u0012G\n\rnotifications\u0018\u0001 \u0003(\u000b20.com.heytap.yoli.info.webservice.pb.Notification\"C\n\fNotification\u0012\f\n\u0004name\u0018\u0001 \u0002(\t\u0012\u0010\n\u0005count\u0018\u0002 \u0002(\u0003:\u00010\u0012\u0013\n\blasttime\u0018\u0003 \u0002(\u0003:\u00010"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                PbNotifications.descriptor = fileDescriptor;
                PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_descriptor = (Descriptors.Descriptor) PbNotifications.getDescriptor().getMessageTypes().get(0);
                PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_descriptor, new String[]{"Notifications"});
                PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_descriptor = (Descriptors.Descriptor) PbNotifications.getDescriptor().getMessageTypes().get(1);
                PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_descriptor, new String[]{"Name", "Count", "Lasttime"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static final class Notification extends GeneratedMessage implements NotificationOrBuilder {
        public static final int COUNT_FIELD_NUMBER = 2;
        public static final int LASTTIME_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 1;
        private static final Notification defaultInstance = new Notification(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private long count_;
        private long lasttime_;
        private Object name_;
        private final UnknownFieldSet unknownFields;

        private Notification(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Notification(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Notification getDefaultInstance() {
            return defaultInstance;
        }

        public Notification getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_fieldAccessorTable.ensureFieldAccessorsInitialized(Notification.class, Builder.class);
        }

        public static Parser<Notification> PARSER = new AbstractParser<Notification>() {
            public Notification parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Notification(codedInputStream, extensionRegistryLite);
            }
        };

        public long getCount() {
            return this.count_;
        }

        public long getLasttime() {
            return this.lasttime_;
        }

        public Parser<Notification> getParserForType() {
            return PARSER;
        }

        public boolean hasCount() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasLasttime() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasName() {
            return (this.bitField0_ & 1) == 1;
        }

        private void initFields() {
            this.name_ = "";
            this.count_ = 0;
            this.lasttime_ = 0;
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            if (!hasName()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasCount()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasLasttime()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        private int memoizedSerializedSize = -1;

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getNameBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeInt64(2, this.count_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeInt64(3, this.lasttime_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getNameBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt64Size(2, this.count_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.lasttime_);
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Notification parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Notification parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Notification parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Notification parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Notification parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static Notification parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Notification parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Notification parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Notification parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Notification parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder(Notification notification) {
            return newBuilder().mergeFrom(notification);
        }

        static {
            defaultInstance.initFields();
        }

        private Notification(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tags: 10 = name, 16 = count, 24 = lasttime
                            if (readTag == 10) {
                                this.bitField0_ |= 1;
                                this.name_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.count_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.lasttime_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public String getName() {
            Object obj = this.name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.name_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements NotificationOrBuilder {
            private int bitField0_;
            private long count_;
            private long lasttime_;
            private Object name_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_fieldAccessorTable.ensureFieldAccessorsInitialized(Notification.class, Builder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notification_descriptor;
            }

            public Notification getDefaultInstanceForType() {
                return Notification.getDefaultInstance();
            }

            public Notification build() {
                Notification buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public Notification buildPartial() {
                Notification notification = new Notification(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                notification.name_ = this.name_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                notification.count_ = this.count_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                notification.lasttime_ = this.lasttime_;
                notification.bitField0_ = toBits;
                onBuilt();
                return notification;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                // Only scalar fields, so there are no nested field builders to create.
            }

            public Builder clear() {
                super.clear();
                this.name_ = "";
                this.bitField0_ &= -2;
                this.count_ = 0;
                this.bitField0_ &= -3;
                this.lasttime_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof Notification) {
                    return mergeFrom((Notification) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Notification notification) {
                if (notification == Notification.getDefaultInstance()) {
                    return this;
                }
                if (notification.hasName()) {
                    this.bitField0_ |= 1;
                    this.name_ = notification.name_;
                    onChanged();
                }
                if (notification.hasCount()) {
                    setCount(notification.getCount());
                }
                if (notification.hasLasttime()) {
                    setLasttime(notification.getLasttime());
                }
                mergeUnknownFields(notification.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasName()) {
                    return false;
                }
                if (!hasCount()) {
                    return false;
                }
                if (!hasLasttime()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Notification notification = null;
                Notification parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = Notification.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        notification = (Notification) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable throwable) {
                    if (notification != null) {
                        mergeFrom(notification);
                    }
                    throw throwable;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            public boolean hasName() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getName() {
                Object obj = this.name_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.name_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getNameBytes() {
                Object obj = this.name_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.name_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setName(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 1;
                this.name_ = str;
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 1;
                this.name_ = byteString;
                onChanged();
                return this;
            }

            public boolean hasCount() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getCount() {
                return this.count_;
            }

            public Builder setCount(long count) {
                this.bitField0_ |= 2;
                this.count_ = count;
                onChanged();
                return this;
            }

            public Builder clearCount() {
                this.bitField0_ &= -3;
                this.count_ = 0;
                onChanged();
                return this;
            }

            public boolean hasLasttime() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getLasttime() {
                return this.lasttime_;
            }

            public Builder setLasttime(long lasttime) {
                this.bitField0_ |= 4;
                this.lasttime_ = lasttime;
                onChanged();
                return this;
            }

            public Builder clearLasttime() {
                this.bitField0_ &= -5;
                this.lasttime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.bitField0_ &= -2;
                this.name_ = Notification.getDefaultInstance().getName();
                onChanged();
                return this;
            }
        }
    }

    public static final class Notifications extends GeneratedMessage implements NotificationsOrBuilder {
        private static final Notifications defaultInstance = new Notifications(true);
        private static final long serialVersionUID = 0;
        private List<Notification> notifications_;
        private final UnknownFieldSet unknownFields;

        private Notifications(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Notifications(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Notifications getDefaultInstance() {
            return defaultInstance;
        }

        public Notifications getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_fieldAccessorTable.ensureFieldAccessorsInitialized(Notifications.class, Builder.class);
        }

        public static Parser<Notifications> PARSER = new AbstractParser<Notifications>() {
            public Notifications parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Notifications(codedInputStream, extensionRegistryLite);
            }
        };
        public static final int NOTIFICATIONS_FIELD_NUMBER = 1;

        public Parser<Notifications> getParserForType() {
            return PARSER;
        }

        private void initFields() {
            this.notifications_ = Collections.emptyList();
        }

        public Notification getNotifications(int index) {
            return this.notifications_.get(index);
        }

        public int getNotificationsCount() {
            return this.notifications_.size();
        }

        public List<Notification> getNotificationsList() {
            return this.notifications_;
        }

        public NotificationOrBuilder getNotificationsOrBuilder(int index) {
            return this.notifications_.get(index);
        }

        public List<? extends NotificationOrBuilder> getNotificationsOrBuilderList() {
            return this.notifications_;
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            for (int i = 0; i < getNotificationsCount(); i++) {
                if (!getNotifications(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        private int memoizedSerializedSize = -1;

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.notifications_.size(); i++) {
                codedOutputStream.writeMessage(1, this.notifications_.get(i));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            for (int i = 0; i < this.notifications_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.notifications_.get(i));
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Notifications parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Notifications parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Notifications parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Notifications parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Notifications parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static Notifications parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Notifications parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Notifications parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Notifications parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Notifications parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder(Notifications notifications) {
            return newBuilder().mergeFrom(notifications);
        }

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements NotificationsOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> notificationsBuilder_;
            private List<Notification> notifications_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_fieldAccessorTable.ensureFieldAccessorsInitialized(Notifications.class, Builder.class);
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbNotifications.internal_static_com_heytap_yoli_info_webservice_pb_Notifications_descriptor;
            }

            public Notifications getDefaultInstanceForType() {
                return Notifications.getDefaultInstance();
            }

            public Notifications build() {
                Notifications buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public Notifications buildPartial() {
                Notifications notifications = new Notifications(this);
                int fromBits = this.bitField0_;
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((fromBits & 1) == 1) {
                        this.notifications_ = Collections.unmodifiableList(this.notifications_);
                        this.bitField0_ &= -2;
                    }
                    notifications.notifications_ = this.notifications_;
                } else {
                    notifications.notifications_ = repeatedFieldBuilder.build();
                }
                onBuilt();
                return notifications;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getNotificationsFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.notifications_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof Notifications) {
                    return mergeFrom((Notifications) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Notifications notifications) {
                if (notifications == Notifications.getDefaultInstance()) {
                    return this;
                }
                if (this.notificationsBuilder_ == null) {
                    if (!notifications.notifications_.isEmpty()) {
                        if (this.notifications_.isEmpty()) {
                            this.notifications_ = notifications.notifications_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureNotificationsIsMutable();
                            this.notifications_.addAll(notifications.notifications_);
                        }
                        onChanged();
                    }
                } else if (!notifications.notifications_.isEmpty()) {
                    if (this.notificationsBuilder_.isEmpty()) {
                        this.notificationsBuilder_.dispose();
                        RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = null;
                        this.notificationsBuilder_ = null;
                        this.notifications_ = notifications.notifications_;
                        this.bitField0_ &= -2;
                        if (GeneratedMessage.alwaysUseFieldBuilders) {
                            repeatedFieldBuilder = getNotificationsFieldBuilder();
                        }
                        this.notificationsBuilder_ = repeatedFieldBuilder;
                    } else {
                        this.notificationsBuilder_.addAllMessages(notifications.notifications_);
                    }
                }
                mergeUnknownFields(notifications.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                for (int i = 0; i < getNotificationsCount(); i++) {
                    if (!getNotifications(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Notifications notifications = null;
                Notifications parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = Notifications.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        notifications = (Notifications) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable throwable) {
                    if (notifications != null) {
                        mergeFrom(notifications);
                    }
                    throw throwable;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            private void ensureNotificationsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.notifications_ = new ArrayList<>(this.notifications_);
                    this.bitField0_ |= 1;
                }
            }

            public List<Notification> getNotificationsList() {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.notifications_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            public int getNotificationsCount() {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.notifications_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            public Notification getNotifications(int index) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.notifications_.get(index);
                }
                return repeatedFieldBuilder.getMessage(index);
            }

            public Builder setNotifications(int index, Notification notification) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(notification);
                    ensureNotificationsIsMutable();
                    this.notifications_.set(index, notification);
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, notification);
                }
                return this;
            }

            public Builder setNotifications(int index, Notification.Builder builder) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureNotificationsIsMutable();
                    this.notifications_.set(index, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(index, builder.build());
                }
                return this;
            }

            public Builder addNotifications(Notification notification) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(notification);
                    ensureNotificationsIsMutable();
                    this.notifications_.add(notification);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(notification);
                }
                return this;
            }

            public Builder addNotifications(int index, Notification notification) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(notification);
                    ensureNotificationsIsMutable();
                    this.notifications_.add(index, notification);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, notification);
                }
                return this;
            }

            public Builder addNotifications(Notification.Builder builder) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureNotificationsIsMutable();
                    this.notifications_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addNotifications(int index, Notification.Builder builder) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureNotificationsIsMutable();
                    this.notifications_.add(index, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(index, builder.build());
                }
                return this;
            }

            public Builder addAllNotifications(Iterable<? extends Notification> iterable) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureNotificationsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.notifications_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearNotifications() {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.notifications_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeNotifications(int index) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureNotificationsIsMutable();
                    this.notifications_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(index);
                }
                return this;
            }

            public Notification.Builder getNotificationsBuilder(int index) {
                return (Notification.Builder) getNotificationsFieldBuilder().getBuilder(index);
            }

            public NotificationOrBuilder getNotificationsOrBuilder(int index) {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.notifications_.get(index);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(index);
            }

            public List<? extends NotificationOrBuilder> getNotificationsOrBuilderList() {
                RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> repeatedFieldBuilder = this.notificationsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.notifications_);
            }

            public Notification.Builder addNotificationsBuilder() {
                return (Notification.Builder) getNotificationsFieldBuilder().addBuilder(Notification.getDefaultInstance());
            }

            public Notification.Builder addNotificationsBuilder(int index) {
                return (Notification.Builder) getNotificationsFieldBuilder().addBuilder(index, Notification.getDefaultInstance());
            }

            public List<Notification.Builder> getNotificationsBuilderList() {
                return getNotificationsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<Notification, Notification.Builder, NotificationOrBuilder> getNotificationsFieldBuilder() {
                if (this.notificationsBuilder_ == null) {
                    this.notificationsBuilder_ = new RepeatedFieldBuilder<>(this.notifications_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.notifications_ = null;
                }
                return this.notificationsBuilder_;
            }
        }

        private Notifications(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 10 = repeated notifications
                            if (readTag == 10) {
                                if ((mutableBits & 1) != 1) {
                                    this.notifications_ = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                this.notifications_.add(codedInputStream.readMessage(Notification.PARSER, extensionRegistryLite));
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    if ((mutableBits & 1) == 1) {
                        this.notifications_ = Collections.unmodifiableList(this.notifications_);
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            if ((mutableBits & 1) == 1) {
                this.notifications_ = Collections.unmodifiableList(this.notifications_);
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }
}
