package com.heytap.yoli.followdynamic.network.pb;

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

public final class PbMediaInfoList {
    private static Descriptors.Descriptor mediaInfoListDescriptor;
    private static GeneratedMessage.FieldAccessorTable mediaInfoListFieldAccessorTable;
    private static Descriptors.Descriptor videoMediaInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable videoMediaInfoFieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    private PbMediaInfoList() {
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0018pb_media_info_list.proto\u0012(com.heytap.yoli.followdynamic.network.pb\"W\n\rMediaInfoList\u0012F\n\u0004list\u0018\u0001 \u0003(\u000b28.com.heytap.yoli.followdynamic.network.pb.VideoMediaInfo\"\u00da\u0002\n\u000eVideoMediaInfo\u0012\u000f\n\u0007mediaId\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\r\n\u0005image\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007summary\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006verify\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006videos\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tfollowers\u0018\u0007 \u0001(\u0005\u0012\r\n\u0005views\u0018\b \u0001(\u0003\u0012\u000e\n\u0006shares\u0018\t \u0001(\u0003\u0012\u0014\n\ffollowStatus\u0018\n \u0001(\b\u0012\u000b\n\u0003off\u0018\u000b \u0001(\b\u0012\u000f\n\u0007likeCnt\u0018\f \u0001(\u0003\u0012\u0012\n\nuserVerify\u0018\r \u0001(\b\u0012\u0014\n\frel", "ationType\u0018\u000e \u0001(\u0005\u0012\u0013\n\u000bmediaSource\u0018\u000f \u0001(\t\u0012\u0012\n\nfollowings\u0018\u0010 \u0001(\u0005\u0012\u0013\n\u000bhasDynamics\u0018\u0011 \u0001(\b\u0012\u001b\n\u0013hiddenContentSource\u0018\u0012 \u0001(\b"}, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
                PbMediaInfoList.setFileDescriptor(descriptor);
                PbMediaInfoList.setMediaInfoListDescriptor(PbMediaInfoList.getFileDescriptor().getMessageTypes().get(0));
                PbMediaInfoList.setMediaInfoListFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(PbMediaInfoList.getMediaInfoListDescriptor(), new String[]{"List"}));
                PbMediaInfoList.setVideoMediaInfoDescriptor(PbMediaInfoList.getFileDescriptor().getMessageTypes().get(1));
                PbMediaInfoList.setVideoMediaInfoFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(PbMediaInfoList.getVideoMediaInfoDescriptor(), new String[]{"MediaId", "Name", "Image", "Summary", "Verify", "Videos", "Followers", "Views", "Shares", "FollowStatus", "Off", "LikeCnt", "UserVerify", "RelationType", "MediaSource", "Followings", "HasDynamics", "HiddenContentSource"}));
                return null;
            }
        });
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public interface MediaInfoListOrBuilder extends MessageOrBuilder {
        VideoMediaInfo getList(int i);

        int getListCount();

        List<VideoMediaInfo> getListList();

        VideoMediaInfoOrBuilder getListOrBuilder(int i);

        List<? extends VideoMediaInfoOrBuilder> getListOrBuilderList();
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.Descriptor getVideoMediaInfoDescriptor() {
        return videoMediaInfoDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getVideoMediaInfoFieldAccessorTable() {
        return videoMediaInfoFieldAccessorTable;
    }

    public static Descriptors.Descriptor getMediaInfoListDescriptor() {
        return mediaInfoListDescriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getMediaInfoListFieldAccessorTable() {
        return mediaInfoListFieldAccessorTable;
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor descriptor) {
        fileDescriptor = descriptor;
        return descriptor;
    }

    public static Descriptors.Descriptor setVideoMediaInfoDescriptor(Descriptors.Descriptor descriptor) {
        videoMediaInfoDescriptor = descriptor;
        return descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setVideoMediaInfoFieldAccessorTable(GeneratedMessage.FieldAccessorTable fieldAccessorTable) {
        videoMediaInfoFieldAccessorTable = fieldAccessorTable;
        return fieldAccessorTable;
    }

    public static Descriptors.Descriptor setMediaInfoListDescriptor(Descriptors.Descriptor descriptor) {
        mediaInfoListDescriptor = descriptor;
        return descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable setMediaInfoListFieldAccessorTable(GeneratedMessage.FieldAccessorTable fieldAccessorTable) {
        mediaInfoListFieldAccessorTable = fieldAccessorTable;
        return fieldAccessorTable;
    }

    public static final class MediaInfoList extends GeneratedMessage implements MediaInfoListOrBuilder {
        public static final int LIST_FIELD_NUMBER = 1;
        private static final MediaInfoList defaultInstance = new MediaInfoList(true);
        private static final long serialVersionUID = 0;
        private List<VideoMediaInfo> list_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;
        public static Parser<MediaInfoList> PARSER = new AbstractParser<MediaInfoList>() {
            @Override
            public MediaInfoList parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new MediaInfoList(codedInputStream, extensionRegistryLite);
            }
        };

        static {
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MediaInfoListOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> listBuilder_;
            private List<VideoMediaInfo> list_;

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbMediaInfoList.getMediaInfoListDescriptor();
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbMediaInfoList.getMediaInfoListFieldAccessorTable().ensureFieldAccessorsInitialized(MediaInfoList.class, Builder.class);
            }

            private Builder() {
                this.list_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.list_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getListFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.list_ = Collections.emptyList();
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
            public Descriptors.Descriptor getDescriptorForType() {
                return PbMediaInfoList.getMediaInfoListDescriptor();
            }

            @Override
            public MediaInfoList getDefaultInstanceForType() {
                return MediaInfoList.getDefaultInstance();
            }

            @Override
            public MediaInfoList build() {
                MediaInfoList buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public MediaInfoList buildPartial() {
                MediaInfoList mediaInfoList = new MediaInfoList(this);
                int i = this.bitField0_;
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    if ((i & 1) == 1) {
                        this.list_ = Collections.unmodifiableList(this.list_);
                        this.bitField0_ &= -2;
                    }
                    mediaInfoList.list_ = this.list_;
                } else {
                    mediaInfoList.list_ = repeatedFieldBuilder.build();
                }
                onBuilt();
                return mediaInfoList;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof MediaInfoList) {
                    return mergeFrom((MediaInfoList) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(MediaInfoList mediaInfoList) {
                if (mediaInfoList == MediaInfoList.getDefaultInstance()) {
                    return this;
                }
                if (this.listBuilder_ == null) {
                    if (!mediaInfoList.list_.isEmpty()) {
                        if (this.list_.isEmpty()) {
                            this.list_ = mediaInfoList.list_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureListIsMutable();
                            this.list_.addAll(mediaInfoList.list_);
                        }
                        onChanged();
                    }
                } else if (!mediaInfoList.list_.isEmpty()) {
                    if (this.listBuilder_.isEmpty()) {
                        this.listBuilder_.dispose();
                        this.listBuilder_ = null;
                        this.list_ = mediaInfoList.list_;
                        this.bitField0_ &= -2;
                        this.listBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
                    } else {
                        this.listBuilder_.addAllMessages(mediaInfoList.list_);
                    }
                }
                mergeUnknownFields(mediaInfoList.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                MediaInfoList unfinished = null;
                MediaInfoList mediaInfoList;
                try {
                    try {
                        mediaInfoList = MediaInfoList.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (MediaInfoList) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep what was parsed before the failure
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                if (mediaInfoList != null) {
                    mergeFrom(mediaInfoList);
                }
                return this;
            }

            private void ensureListIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.list_ = new ArrayList<>(this.list_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<VideoMediaInfo> getListList() {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    return Collections.unmodifiableList(this.list_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override
            public int getListCount() {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.list_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override
            public VideoMediaInfo getList(int i) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.list_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            public Builder setList(int i, VideoMediaInfo videoMediaInfo) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (videoMediaInfo != null) {
                        ensureListIsMutable();
                        this.list_.set(i, videoMediaInfo);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.setMessage(i, videoMediaInfo);
                }
                return this;
            }

            public Builder setList(int i, VideoMediaInfo.Builder builder) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureListIsMutable();
                    this.list_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder addList(VideoMediaInfo videoMediaInfo) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (videoMediaInfo != null) {
                        ensureListIsMutable();
                        this.list_.add(videoMediaInfo);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(videoMediaInfo);
                }
                return this;
            }

            public Builder addList(int i, VideoMediaInfo videoMediaInfo) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (videoMediaInfo != null) {
                        ensureListIsMutable();
                        this.list_.add(i, videoMediaInfo);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(i, videoMediaInfo);
                }
                return this;
            }

            public Builder addList(VideoMediaInfo.Builder builder) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureListIsMutable();
                    this.list_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addList(int i, VideoMediaInfo.Builder builder) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureListIsMutable();
                    this.list_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            public Builder addAllList(Iterable<? extends VideoMediaInfo> iterable) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureListIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.list_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            public Builder clearList() {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder removeList(int i) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureListIsMutable();
                    this.list_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public VideoMediaInfo.Builder getListBuilder(int i) {
                return (VideoMediaInfo.Builder) getListFieldBuilder().getBuilder(i);
            }

            @Override
            public VideoMediaInfoOrBuilder getListOrBuilder(int i) {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.list_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override
            public List<? extends VideoMediaInfoOrBuilder> getListOrBuilderList() {
                RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> repeatedFieldBuilder = this.listBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.list_);
            }

            public VideoMediaInfo.Builder addListBuilder() {
                return (VideoMediaInfo.Builder) getListFieldBuilder().addBuilder(VideoMediaInfo.getDefaultInstance());
            }

            public VideoMediaInfo.Builder addListBuilder(int i) {
                return (VideoMediaInfo.Builder) getListFieldBuilder().addBuilder(i, VideoMediaInfo.getDefaultInstance());
            }

            public List<VideoMediaInfo.Builder> getListBuilderList() {
                return getListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<VideoMediaInfo, VideoMediaInfo.Builder, VideoMediaInfoOrBuilder> getListFieldBuilder() {
                if (this.listBuilder_ == null) {
                    this.listBuilder_ = new RepeatedFieldBuilder<>(this.list_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.list_ = null;
                }
                return this.listBuilder_;
            }
        }

        private MediaInfoList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private MediaInfoList(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private MediaInfoList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            // bit 1 set once list_ was replaced by a mutable list during parsing
            int mutableBits = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        if ((mutableBits & 1) != 1) {
                            this.list_ = new ArrayList<>();
                            mutableBits |= 1;
                        }
                        this.list_.add(codedInputStream.readMessage(VideoMediaInfo.PARSER, extensionRegistryLite));
                    } else if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutableBits & 1) == 1) {
                    this.list_ = Collections.unmodifiableList(this.list_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static MediaInfoList getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public MediaInfoList getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static MediaInfoList parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static MediaInfoList parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbMediaInfoList.getMediaInfoListDescriptor();
        }

        private void initFields() {
            this.list_ = Collections.emptyList();
        }

        @Override
        public List<VideoMediaInfo> getListList() {
            return this.list_;
        }

        @Override
        public List<? extends VideoMediaInfoOrBuilder> getListOrBuilderList() {
            return this.list_;
        }

        @Override
        public int getListCount() {
            return this.list_.size();
        }

        @Override
        public VideoMediaInfo getList(int i) {
            return this.list_.get(i);
        }

        @Override
        public VideoMediaInfoOrBuilder getListOrBuilder(int i) {
            return this.list_.get(i);
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbMediaInfoList.getMediaInfoListFieldAccessorTable().ensureFieldAccessorsInitialized(MediaInfoList.class, Builder.class);
        }

        @Override
        public Parser<MediaInfoList> getParserForType() {
            return PARSER;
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
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            for (int i3 = 0; i3 < this.list_.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(1, this.list_.get(i3));
            }
            int serializedSize = i2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.list_.size(); i++) {
                codedOutputStream.writeMessage(1, this.list_.get(i));
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MediaInfoList parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static MediaInfoList parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static MediaInfoList parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static MediaInfoList parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static MediaInfoList parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static MediaInfoList parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static MediaInfoList parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static MediaInfoList parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(MediaInfoList mediaInfoList) {
            return newBuilder().mergeFrom(mediaInfoList);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }
    }

    public interface VideoMediaInfoOrBuilder extends MessageOrBuilder {
        boolean getFollowStatus();

        int getFollowers();

        int getFollowings();

        boolean getHasDynamics();

        boolean getHiddenContentSource();

        String getImage();

        ByteString getImageBytes();

        long getLikeCnt();

        String getMediaId();

        ByteString getMediaIdBytes();

        String getMediaSource();

        ByteString getMediaSourceBytes();

        String getName();

        ByteString getNameBytes();

        boolean getOff();

        int getRelationType();

        long getShares();

        String getSummary();

        ByteString getSummaryBytes();

        boolean getUserVerify();

        String getVerify();

        ByteString getVerifyBytes();

        int getVideos();

        long getViews();

        boolean hasFollowStatus();

        boolean hasFollowers();

        boolean hasFollowings();

        boolean hasHasDynamics();

        boolean hasHiddenContentSource();

        boolean hasImage();

        boolean hasLikeCnt();

        boolean hasMediaId();

        boolean hasMediaSource();

        boolean hasName();

        boolean hasOff();

        boolean hasRelationType();

        boolean hasShares();

        boolean hasSummary();

        boolean hasUserVerify();

        boolean hasVerify();

        boolean hasVideos();

        boolean hasViews();
    }

    public static final class VideoMediaInfo extends GeneratedMessage implements VideoMediaInfoOrBuilder {
        public static final int FOLLOWERS_FIELD_NUMBER = 7;
        public static final int FOLLOWINGS_FIELD_NUMBER = 16;
        public static final int FOLLOWSTATUS_FIELD_NUMBER = 10;
        public static final int HASDYNAMICS_FIELD_NUMBER = 17;
        public static final int HIDDENCONTENTSOURCE_FIELD_NUMBER = 18;
        public static final int IMAGE_FIELD_NUMBER = 3;
        public static final int LIKECNT_FIELD_NUMBER = 12;
        public static final int MEDIAID_FIELD_NUMBER = 1;
        public static final int MEDIASOURCE_FIELD_NUMBER = 15;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int OFF_FIELD_NUMBER = 11;
        public static final int RELATIONTYPE_FIELD_NUMBER = 14;
        public static final int SHARES_FIELD_NUMBER = 9;
        public static final int SUMMARY_FIELD_NUMBER = 4;
        public static final int USERVERIFY_FIELD_NUMBER = 13;
        public static final int VERIFY_FIELD_NUMBER = 5;
        public static final int VIDEOS_FIELD_NUMBER = 6;
        public static final int VIEWS_FIELD_NUMBER = 8;
        public static Parser<VideoMediaInfo> PARSER = new AbstractParser<VideoMediaInfo>() {
            @Override
            public VideoMediaInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new VideoMediaInfo(codedInputStream, extensionRegistryLite);
            }
        };
        private static final VideoMediaInfo defaultInstance = new VideoMediaInfo(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private boolean followStatus_;
        private int followers_;
        private int followings_;
        private boolean hasDynamics_;
        private boolean hiddenContentSource_;
        private Object image_;
        private long likeCnt_;
        private Object mediaId_;
        private Object mediaSource_;
        private Object name_;
        private boolean off_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int relationType_;
        private long shares_;
        private Object summary_;
        private boolean userVerify_;
        private Object verify_;
        private int videos_;
        private long views_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private VideoMediaInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private VideoMediaInfo(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private VideoMediaInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 1;
                            this.mediaId_ = codedInputStream.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.name_ = codedInputStream.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.image_ = codedInputStream.readBytes();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.summary_ = codedInputStream.readBytes();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.verify_ = codedInputStream.readBytes();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.videos_ = codedInputStream.readInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.followers_ = codedInputStream.readInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.views_ = codedInputStream.readInt64();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.shares_ = codedInputStream.readInt64();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.followStatus_ = codedInputStream.readBool();
                            break;
                        case 88:
                            this.bitField0_ |= 1024;
                            this.off_ = codedInputStream.readBool();
                            break;
                        case 96:
                            this.bitField0_ |= 2048;
                            this.likeCnt_ = codedInputStream.readInt64();
                            break;
                        case 104:
                            this.bitField0_ |= 4096;
                            this.userVerify_ = codedInputStream.readBool();
                            break;
                        case 112:
                            this.bitField0_ |= 8192;
                            this.relationType_ = codedInputStream.readInt32();
                            break;
                        case 122:
                            this.bitField0_ |= 16384;
                            this.mediaSource_ = codedInputStream.readBytes();
                            break;
                        case 128:
                            this.bitField0_ |= 32768;
                            this.followings_ = codedInputStream.readInt32();
                            break;
                        case 136:
                            this.bitField0_ |= 65536;
                            this.hasDynamics_ = codedInputStream.readBool();
                            break;
                        case 144:
                            this.bitField0_ |= 131072;
                            this.hiddenContentSource_ = codedInputStream.readBool();
                            break;
                        default:
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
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

        public static VideoMediaInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public VideoMediaInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static VideoMediaInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static VideoMediaInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        private void initFields() {
            this.mediaId_ = "";
            this.name_ = "";
            this.image_ = "";
            this.summary_ = "";
            this.verify_ = "";
            this.videos_ = 0;
            this.followers_ = 0;
            this.views_ = 0;
            this.shares_ = 0;
            this.followStatus_ = false;
            this.off_ = false;
            this.likeCnt_ = 0;
            this.userVerify_ = false;
            this.relationType_ = 0;
            this.mediaSource_ = "";
            this.followings_ = 0;
            this.hasDynamics_ = false;
            this.hiddenContentSource_ = false;
        }

        @Override
        public boolean hasMediaId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public String getMediaId() {
            Object obj = this.mediaId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.mediaId_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getMediaIdBytes() {
            Object obj = this.mediaId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.mediaId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasName() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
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

        @Override
        public ByteString getNameBytes() {
            Object obj = this.name_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.name_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasImage() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public String getImage() {
            Object obj = this.image_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.image_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getImageBytes() {
            Object obj = this.image_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.image_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasSummary() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getSummary() {
            Object obj = this.summary_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.summary_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getSummaryBytes() {
            Object obj = this.summary_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.summary_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasVerify() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getVerify() {
            Object obj = this.verify_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.verify_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getVerifyBytes() {
            Object obj = this.verify_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.verify_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasVideos() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public int getVideos() {
            return this.videos_;
        }

        @Override
        public boolean hasFollowers() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public int getFollowers() {
            return this.followers_;
        }

        @Override
        public boolean hasViews() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public long getViews() {
            return this.views_;
        }

        @Override
        public boolean hasShares() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public long getShares() {
            return this.shares_;
        }

        @Override
        public boolean hasFollowStatus() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public boolean getFollowStatus() {
            return this.followStatus_;
        }

        @Override
        public boolean hasOff() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public boolean getOff() {
            return this.off_;
        }

        @Override
        public boolean hasLikeCnt() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public long getLikeCnt() {
            return this.likeCnt_;
        }

        @Override
        public boolean hasUserVerify() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public boolean getUserVerify() {
            return this.userVerify_;
        }

        @Override
        public boolean hasRelationType() {
            return (this.bitField0_ & 8192) == 8192;
        }

        @Override
        public int getRelationType() {
            return this.relationType_;
        }

        @Override
        public boolean hasMediaSource() {
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override
        public String getMediaSource() {
            Object obj = this.mediaSource_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.mediaSource_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getMediaSourceBytes() {
            Object obj = this.mediaSource_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.mediaSource_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public boolean hasFollowings() {
            return (this.bitField0_ & 32768) == 32768;
        }

        @Override
        public int getFollowings() {
            return this.followings_;
        }

        @Override
        public boolean hasHasDynamics() {
            return (this.bitField0_ & 65536) == 65536;
        }

        @Override
        public boolean getHasDynamics() {
            return this.hasDynamics_;
        }

        @Override
        public boolean hasHiddenContentSource() {
            return (this.bitField0_ & 131072) == 131072;
        }

        @Override
        public boolean getHiddenContentSource() {
            return this.hiddenContentSource_;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbMediaInfoList.getVideoMediaInfoFieldAccessorTable().ensureFieldAccessorsInitialized(VideoMediaInfo.class, Builder.class);
        }

        @Override
        public Parser<VideoMediaInfo> getParserForType() {
            return PARSER;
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
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = this.bitField0_;
            int i3 = 0;
            if ((i2 & 1) == 1) {
                i3 = 0 + CodedOutputStream.computeBytesSize(1, getMediaIdBytes());
            }
            if ((i2 & 2) == 2) {
                i3 += CodedOutputStream.computeBytesSize(2, getNameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                i3 += CodedOutputStream.computeBytesSize(3, getImageBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                i3 += CodedOutputStream.computeBytesSize(4, getSummaryBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                i3 += CodedOutputStream.computeBytesSize(5, getVerifyBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                i3 += CodedOutputStream.computeInt32Size(6, this.videos_);
            }
            if ((this.bitField0_ & 64) == 64) {
                i3 += CodedOutputStream.computeInt32Size(7, this.followers_);
            }
            if ((this.bitField0_ & 128) == 128) {
                i3 += CodedOutputStream.computeInt64Size(8, this.views_);
            }
            if ((this.bitField0_ & 256) == 256) {
                i3 += CodedOutputStream.computeInt64Size(9, this.shares_);
            }
            if ((this.bitField0_ & 512) == 512) {
                i3 += CodedOutputStream.computeBoolSize(10, this.followStatus_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                i3 += CodedOutputStream.computeBoolSize(11, this.off_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                i3 += CodedOutputStream.computeInt64Size(12, this.likeCnt_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                i3 += CodedOutputStream.computeBoolSize(13, this.userVerify_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                i3 += CodedOutputStream.computeInt32Size(14, this.relationType_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                i3 += CodedOutputStream.computeBytesSize(15, getMediaSourceBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                i3 += CodedOutputStream.computeInt32Size(16, this.followings_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                i3 += CodedOutputStream.computeBoolSize(17, this.hasDynamics_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                i3 += CodedOutputStream.computeBoolSize(18, this.hiddenContentSource_);
            }
            int serializedSize = i3 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getMediaIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, getNameBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBytes(3, getImageBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, getSummaryBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.writeBytes(5, getVerifyBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                codedOutputStream.writeInt32(6, this.videos_);
            }
            if ((this.bitField0_ & 64) == 64) {
                codedOutputStream.writeInt32(7, this.followers_);
            }
            if ((this.bitField0_ & 128) == 128) {
                codedOutputStream.writeInt64(8, this.views_);
            }
            if ((this.bitField0_ & 256) == 256) {
                codedOutputStream.writeInt64(9, this.shares_);
            }
            if ((this.bitField0_ & 512) == 512) {
                codedOutputStream.writeBool(10, this.followStatus_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                codedOutputStream.writeBool(11, this.off_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                codedOutputStream.writeInt64(12, this.likeCnt_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                codedOutputStream.writeBool(13, this.userVerify_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                codedOutputStream.writeInt32(14, this.relationType_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                codedOutputStream.writeBytes(15, getMediaSourceBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                codedOutputStream.writeInt32(16, this.followings_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                codedOutputStream.writeBool(17, this.hasDynamics_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                codedOutputStream.writeBool(18, this.hiddenContentSource_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static VideoMediaInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static VideoMediaInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static VideoMediaInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static VideoMediaInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static VideoMediaInfo parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static VideoMediaInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static VideoMediaInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static VideoMediaInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(VideoMediaInfo videoMediaInfo) {
            return newBuilder().mergeFrom(videoMediaInfo);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbMediaInfoList.getVideoMediaInfoDescriptor();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VideoMediaInfoOrBuilder {
            private int bitField0_;
            private boolean followStatus_;
            private int followers_;
            private int followings_;
            private boolean hasDynamics_;
            private boolean hiddenContentSource_;
            private Object image_;
            private long likeCnt_;
            private Object mediaId_;
            private Object mediaSource_;
            private Object name_;
            private boolean off_;
            private int relationType_;
            private long shares_;
            private Object summary_;
            private boolean userVerify_;
            private Object verify_;
            private int videos_;
            private long views_;

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbMediaInfoList.getVideoMediaInfoDescriptor();
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbMediaInfoList.getVideoMediaInfoFieldAccessorTable().ensureFieldAccessorsInitialized(VideoMediaInfo.class, Builder.class);
            }

            private Builder() {
                this.mediaId_ = "";
                this.name_ = "";
                this.image_ = "";
                this.summary_ = "";
                this.verify_ = "";
                this.mediaSource_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.mediaId_ = "";
                this.name_ = "";
                this.image_ = "";
                this.summary_ = "";
                this.verify_ = "";
                this.mediaSource_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.mediaId_ = "";
                this.bitField0_ &= -2;
                this.name_ = "";
                this.bitField0_ &= -3;
                this.image_ = "";
                this.bitField0_ &= -5;
                this.summary_ = "";
                this.bitField0_ &= -9;
                this.verify_ = "";
                this.bitField0_ &= -17;
                this.videos_ = 0;
                this.bitField0_ &= -33;
                this.followers_ = 0;
                this.bitField0_ &= -65;
                this.views_ = 0;
                this.bitField0_ &= -129;
                this.shares_ = 0;
                this.bitField0_ &= -257;
                this.followStatus_ = false;
                this.bitField0_ &= -513;
                this.off_ = false;
                this.bitField0_ &= -1025;
                this.likeCnt_ = 0;
                this.bitField0_ &= -2049;
                this.userVerify_ = false;
                this.bitField0_ &= -4097;
                this.relationType_ = 0;
                this.bitField0_ &= -8193;
                this.mediaSource_ = "";
                this.bitField0_ &= -16385;
                this.followings_ = 0;
                this.bitField0_ &= -32769;
                this.hasDynamics_ = false;
                this.bitField0_ &= -65537;
                this.hiddenContentSource_ = false;
                this.bitField0_ &= -131073;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbMediaInfoList.getVideoMediaInfoDescriptor();
            }

            @Override
            public VideoMediaInfo getDefaultInstanceForType() {
                return VideoMediaInfo.getDefaultInstance();
            }

            @Override
            public VideoMediaInfo build() {
                VideoMediaInfo buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public VideoMediaInfo buildPartial() {
                VideoMediaInfo videoMediaInfo = new VideoMediaInfo(this);
                int i = this.bitField0_;
                int i2 = (i & 1) != 1 ? 0 : 1;
                videoMediaInfo.mediaId_ = this.mediaId_;
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                videoMediaInfo.name_ = this.name_;
                if ((i & 4) == 4) {
                    i2 |= 4;
                }
                videoMediaInfo.image_ = this.image_;
                if ((i & 8) == 8) {
                    i2 |= 8;
                }
                videoMediaInfo.summary_ = this.summary_;
                if ((i & 16) == 16) {
                    i2 |= 16;
                }
                videoMediaInfo.verify_ = this.verify_;
                if ((i & 32) == 32) {
                    i2 |= 32;
                }
                videoMediaInfo.videos_ = this.videos_;
                if ((i & 64) == 64) {
                    i2 |= 64;
                }
                videoMediaInfo.followers_ = this.followers_;
                if ((i & 128) == 128) {
                    i2 |= 128;
                }
                videoMediaInfo.views_ = this.views_;
                if ((i & 256) == 256) {
                    i2 |= 256;
                }
                videoMediaInfo.shares_ = this.shares_;
                if ((i & 512) == 512) {
                    i2 |= 512;
                }
                videoMediaInfo.followStatus_ = this.followStatus_;
                if ((i & 1024) == 1024) {
                    i2 |= 1024;
                }
                videoMediaInfo.off_ = this.off_;
                if ((i & 2048) == 2048) {
                    i2 |= 2048;
                }
                videoMediaInfo.likeCnt_ = this.likeCnt_;
                if ((i & 4096) == 4096) {
                    i2 |= 4096;
                }
                videoMediaInfo.userVerify_ = this.userVerify_;
                if ((i & 8192) == 8192) {
                    i2 |= 8192;
                }
                videoMediaInfo.relationType_ = this.relationType_;
                if ((i & 16384) == 16384) {
                    i2 |= 16384;
                }
                videoMediaInfo.mediaSource_ = this.mediaSource_;
                if ((32768 & i) == 32768) {
                    i2 |= 32768;
                }
                videoMediaInfo.followings_ = this.followings_;
                if ((i & 65536) == 65536) {
                    i2 |= 65536;
                }
                videoMediaInfo.hasDynamics_ = this.hasDynamics_;
                if ((i & 131072) == 131072) {
                    i2 |= 131072;
                }
                videoMediaInfo.hiddenContentSource_ = this.hiddenContentSource_;
                videoMediaInfo.bitField0_ = i2;
                onBuilt();
                return videoMediaInfo;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof VideoMediaInfo) {
                    return mergeFrom((VideoMediaInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(VideoMediaInfo videoMediaInfo) {
                if (videoMediaInfo == VideoMediaInfo.getDefaultInstance()) {
                    return this;
                }
                if (videoMediaInfo.hasMediaId()) {
                    this.bitField0_ |= 1;
                    this.mediaId_ = videoMediaInfo.mediaId_;
                    onChanged();
                }
                if (videoMediaInfo.hasName()) {
                    this.bitField0_ |= 2;
                    this.name_ = videoMediaInfo.name_;
                    onChanged();
                }
                if (videoMediaInfo.hasImage()) {
                    this.bitField0_ |= 4;
                    this.image_ = videoMediaInfo.image_;
                    onChanged();
                }
                if (videoMediaInfo.hasSummary()) {
                    this.bitField0_ |= 8;
                    this.summary_ = videoMediaInfo.summary_;
                    onChanged();
                }
                if (videoMediaInfo.hasVerify()) {
                    this.bitField0_ |= 16;
                    this.verify_ = videoMediaInfo.verify_;
                    onChanged();
                }
                if (videoMediaInfo.hasVideos()) {
                    setVideos(videoMediaInfo.getVideos());
                }
                if (videoMediaInfo.hasFollowers()) {
                    setFollowers(videoMediaInfo.getFollowers());
                }
                if (videoMediaInfo.hasViews()) {
                    setViews(videoMediaInfo.getViews());
                }
                if (videoMediaInfo.hasShares()) {
                    setShares(videoMediaInfo.getShares());
                }
                if (videoMediaInfo.hasFollowStatus()) {
                    setFollowStatus(videoMediaInfo.getFollowStatus());
                }
                if (videoMediaInfo.hasOff()) {
                    setOff(videoMediaInfo.getOff());
                }
                if (videoMediaInfo.hasLikeCnt()) {
                    setLikeCnt(videoMediaInfo.getLikeCnt());
                }
                if (videoMediaInfo.hasUserVerify()) {
                    setUserVerify(videoMediaInfo.getUserVerify());
                }
                if (videoMediaInfo.hasRelationType()) {
                    setRelationType(videoMediaInfo.getRelationType());
                }
                if (videoMediaInfo.hasMediaSource()) {
                    this.bitField0_ |= 16384;
                    this.mediaSource_ = videoMediaInfo.mediaSource_;
                    onChanged();
                }
                if (videoMediaInfo.hasFollowings()) {
                    setFollowings(videoMediaInfo.getFollowings());
                }
                if (videoMediaInfo.hasHasDynamics()) {
                    setHasDynamics(videoMediaInfo.getHasDynamics());
                }
                if (videoMediaInfo.hasHiddenContentSource()) {
                    setHiddenContentSource(videoMediaInfo.getHiddenContentSource());
                }
                mergeUnknownFields(videoMediaInfo.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                VideoMediaInfo unfinished = null;
                VideoMediaInfo videoMediaInfo;
                try {
                    try {
                        videoMediaInfo = VideoMediaInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (VideoMediaInfo) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep what was parsed before the failure
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                if (videoMediaInfo != null) {
                    mergeFrom(videoMediaInfo);
                }
                return this;
            }

            @Override
            public boolean hasMediaId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getMediaId() {
                Object obj = this.mediaId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.mediaId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getMediaIdBytes() {
                Object obj = this.mediaId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.mediaId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setMediaId(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.mediaId_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setMediaIdBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.mediaId_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMediaId() {
                this.bitField0_ &= -2;
                this.mediaId_ = VideoMediaInfo.getDefaultInstance().getMediaId();
                onChanged();
                return this;
            }

            @Override
            public boolean hasName() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getName() {
                Object obj = this.name_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.name_ = stringUtf8;
                return stringUtf8;
            }

            @Override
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
                if (str != null) {
                    this.bitField0_ |= 2;
                    this.name_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setNameBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 2;
                    this.name_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearName() {
                this.bitField0_ &= -3;
                this.name_ = VideoMediaInfo.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            @Override
            public boolean hasImage() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getImage() {
                Object obj = this.image_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.image_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getImageBytes() {
                Object obj = this.image_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.image_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setImage(String str) {
                if (str != null) {
                    this.bitField0_ |= 4;
                    this.image_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setImageBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 4;
                    this.image_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearImage() {
                this.bitField0_ &= -5;
                this.image_ = VideoMediaInfo.getDefaultInstance().getImage();
                onChanged();
                return this;
            }

            @Override
            public boolean hasSummary() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public String getSummary() {
                Object obj = this.summary_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.summary_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getSummaryBytes() {
                Object obj = this.summary_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.summary_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setSummary(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.summary_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setSummaryBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.summary_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSummary() {
                this.bitField0_ &= -9;
                this.summary_ = VideoMediaInfo.getDefaultInstance().getSummary();
                onChanged();
                return this;
            }

            @Override
            public boolean hasVerify() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public String getVerify() {
                Object obj = this.verify_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.verify_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getVerifyBytes() {
                Object obj = this.verify_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.verify_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setVerify(String str) {
                if (str != null) {
                    this.bitField0_ |= 16;
                    this.verify_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setVerifyBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 16;
                    this.verify_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVerify() {
                this.bitField0_ &= -17;
                this.verify_ = VideoMediaInfo.getDefaultInstance().getVerify();
                onChanged();
                return this;
            }

            @Override
            public boolean hasVideos() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public int getVideos() {
                return this.videos_;
            }

            public Builder setVideos(int i) {
                this.bitField0_ |= 32;
                this.videos_ = i;
                onChanged();
                return this;
            }

            public Builder clearVideos() {
                this.bitField0_ &= -33;
                this.videos_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFollowers() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public int getFollowers() {
                return this.followers_;
            }

            public Builder setFollowers(int i) {
                this.bitField0_ |= 64;
                this.followers_ = i;
                onChanged();
                return this;
            }

            public Builder clearFollowers() {
                this.bitField0_ &= -65;
                this.followers_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasViews() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override
            public long getViews() {
                return this.views_;
            }

            public Builder setViews(long j) {
                this.bitField0_ |= 128;
                this.views_ = j;
                onChanged();
                return this;
            }

            public Builder clearViews() {
                this.bitField0_ &= -129;
                this.views_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasShares() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override
            public long getShares() {
                return this.shares_;
            }

            public Builder setShares(long j) {
                this.bitField0_ |= 256;
                this.shares_ = j;
                onChanged();
                return this;
            }

            public Builder clearShares() {
                this.bitField0_ &= -257;
                this.shares_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFollowStatus() {
                return (this.bitField0_ & 512) == 512;
            }

            @Override
            public boolean getFollowStatus() {
                return this.followStatus_;
            }

            public Builder setFollowStatus(boolean z) {
                this.bitField0_ |= 512;
                this.followStatus_ = z;
                onChanged();
                return this;
            }

            public Builder clearFollowStatus() {
                this.bitField0_ &= -513;
                this.followStatus_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOff() {
                return (this.bitField0_ & 1024) == 1024;
            }

            @Override
            public boolean getOff() {
                return this.off_;
            }

            public Builder setOff(boolean z) {
                this.bitField0_ |= 1024;
                this.off_ = z;
                onChanged();
                return this;
            }

            public Builder clearOff() {
                this.bitField0_ &= -1025;
                this.off_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLikeCnt() {
                return (this.bitField0_ & 2048) == 2048;
            }

            @Override
            public long getLikeCnt() {
                return this.likeCnt_;
            }

            public Builder setLikeCnt(long j) {
                this.bitField0_ |= 2048;
                this.likeCnt_ = j;
                onChanged();
                return this;
            }

            public Builder clearLikeCnt() {
                this.bitField0_ &= -2049;
                this.likeCnt_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasUserVerify() {
                return (this.bitField0_ & 4096) == 4096;
            }

            @Override
            public boolean getUserVerify() {
                return this.userVerify_;
            }

            public Builder setUserVerify(boolean z) {
                this.bitField0_ |= 4096;
                this.userVerify_ = z;
                onChanged();
                return this;
            }

            public Builder clearUserVerify() {
                this.bitField0_ &= -4097;
                this.userVerify_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRelationType() {
                return (this.bitField0_ & 8192) == 8192;
            }

            @Override
            public int getRelationType() {
                return this.relationType_;
            }

            public Builder setRelationType(int i) {
                this.bitField0_ |= 8192;
                this.relationType_ = i;
                onChanged();
                return this;
            }

            public Builder clearRelationType() {
                this.bitField0_ &= -8193;
                this.relationType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMediaSource() {
                return (this.bitField0_ & 16384) == 16384;
            }

            @Override
            public String getMediaSource() {
                Object obj = this.mediaSource_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.mediaSource_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getMediaSourceBytes() {
                Object obj = this.mediaSource_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.mediaSource_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setMediaSource(String str) {
                if (str != null) {
                    this.bitField0_ |= 16384;
                    this.mediaSource_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setMediaSourceBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 16384;
                    this.mediaSource_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMediaSource() {
                this.bitField0_ &= -16385;
                this.mediaSource_ = VideoMediaInfo.getDefaultInstance().getMediaSource();
                onChanged();
                return this;
            }

            @Override
            public boolean hasFollowings() {
                return (this.bitField0_ & 32768) == 32768;
            }

            @Override
            public int getFollowings() {
                return this.followings_;
            }

            public Builder setFollowings(int i) {
                this.bitField0_ |= 32768;
                this.followings_ = i;
                onChanged();
                return this;
            }

            public Builder clearFollowings() {
                this.bitField0_ &= -32769;
                this.followings_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHasDynamics() {
                return (this.bitField0_ & 65536) == 65536;
            }

            @Override
            public boolean getHasDynamics() {
                return this.hasDynamics_;
            }

            public Builder setHasDynamics(boolean z) {
                this.bitField0_ |= 65536;
                this.hasDynamics_ = z;
                onChanged();
                return this;
            }

            public Builder clearHasDynamics() {
                this.bitField0_ &= -65537;
                this.hasDynamics_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHiddenContentSource() {
                return (this.bitField0_ & 131072) == 131072;
            }

            @Override
            public boolean getHiddenContentSource() {
                return this.hiddenContentSource_;
            }

            public Builder setHiddenContentSource(boolean z) {
                this.bitField0_ |= 131072;
                this.hiddenContentSource_ = z;
                onChanged();
                return this;
            }

            public Builder clearHiddenContentSource() {
                this.bitField0_ &= -131073;
                this.hiddenContentSource_ = false;
                onChanged();
                return this;
            }
        }
    }
}
