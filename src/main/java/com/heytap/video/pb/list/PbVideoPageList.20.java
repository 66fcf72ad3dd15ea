package com.heytap.video.pb.list;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class PbVideoPageList {
    private static Descriptors.Descriptor internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable;

    public static final class VideoPageListV3 extends GeneratedMessage implements VideoPageListV3OrBuilder {
        /**
         * The parser always builds through the stream constructor and never checks required
         * fields. Callers that need validation go through build().
         */
        public static Parser<VideoPageListV3> PARSER = new AbstractParser<VideoPageListV3>() {
            @Override
            public VideoPageListV3 parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new VideoPageListV3(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * Bits 1, 2, 4, 8, 16, 32 and 64 mark code, title, linkType, linkValue, offset,
         * transparent and hasMore as present in the message. The builder uses a different layout.
         */
        private int bitField0_;
        private Object code_;
        private List<VideoDrawer> elements_;
        private boolean hasMore_;
        private int linkType_;
        private Object linkValue_;
        private int offset_;
        private Object title_;
        private Object transparent_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VideoPageListV3OrBuilder {
            /**
             * Builder bits: 1 code, 2 title, 4 linkType, 8 linkValue, 16 elements_ is a private
             * mutable copy, 32 offset, 64 transparent, 128 hasMore.
             */
            private int bitField0_;
            /**
             * The string fields hold either a String or a ByteString, and each getter swaps in
             * whichever form was last asked for.
             */
            private Object code_ = "";
            /**
             * Once this field builder exists, it owns the elements and elements_ is no longer
             * read. Every elements method checks it first.
             */
            private RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> elementsBuilder_;
            /**
             * The list starts as the shared immutable empty list. It must be copied before any
             * add, set or remove.
             */
            private List<VideoDrawer> elements_ = Collections.emptyList();
            private boolean hasMore_;
            private int linkType_;
            private Object linkValue_ = "";
            private int offset_;
            private Object title_ = "";
            private Object transparent_ = "";

            public VideoDrawer.Builder addElementsBuilder() {
                // Calling this switches the elements to field builder storage for the rest of this
                // builder's life. The new item starts as a copy of the default VideoDrawer.
                return getElementsFieldBuilder().addBuilder(VideoDrawer.getDefaultInstance());
            }

            public Builder clearCode() {
                // -2 clears only bit 1. The stored value goes back to the default instance's code,
                // which the getter returns as a String.
                this.bitField0_ &= -2;
                this.code_ = VideoPageListV3.getDefaultInstance().getCode();
                onChanged();
                return this;
            }

            public Builder clearElements() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.elements_ = Collections.emptyList();
                    // -17 clears bit 16. The builder then no longer owns the list, so the next
                    // edit makes a fresh copy.
                    this.bitField0_ &= -17;
                    onChanged();
                } else {
                    // A field builder clears its own contents. The plain list and bit 16 are left
                    // untouched because that builder owns the elements.
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clearHasMore() {
                // -129 clears bit 128, which is hasMore's presence bit in the builder.
                this.bitField0_ &= -129;
                this.hasMore_ = false;
                onChanged();
                return this;
            }

            public Builder clearLinkType() {
                this.bitField0_ &= -5;
                this.linkType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearLinkValue() {
                this.bitField0_ &= -9;
                this.linkValue_ = VideoPageListV3.getDefaultInstance().getLinkValue();
                onChanged();
                return this;
            }

            public Builder clearOffset() {
                // -33 clears bit 32, which is offset's presence bit in the builder. In the built
                // message the same field uses bit 16.
                this.bitField0_ &= -33;
                this.offset_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                this.bitField0_ &= -3;
                this.title_ = VideoPageListV3.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public Builder clearTransparent() {
                // -65 clears bit 64, transparent's builder bit.
                this.bitField0_ &= -65;
                this.transparent_ = VideoPageListV3.getDefaultInstance().getTransparent();
                onChanged();
                return this;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getCode() {
                // The first call after a ByteString was stored decodes it once and caches the
                // String, so later calls return the same object.
                Object obj = this.code_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.code_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getCodeBytes() {
                // This is the reverse of getCode: a String is encoded once to UTF-8 and the bytes
                // replace it in the field.
                Object obj = this.code_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.code_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public VideoDrawer getElements(int i) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.elements_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            public VideoDrawer.Builder getElementsBuilder(int i) {
                return getElementsFieldBuilder().getBuilder(i);
            }

            public List<VideoDrawer.Builder> getElementsBuilderList() {
                return getElementsFieldBuilder().getBuilderList();
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public int getElementsCount() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.elements_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public List<VideoDrawer> getElementsList() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    // The view is read-only, so callers cannot change the builder's list behind
                    // its back. Changes to the builder may still show through it.
                    return Collections.unmodifiableList(this.elements_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public VideoDrawerOrBuilder getElementsOrBuilder(int i) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.elements_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public List<? extends VideoDrawerOrBuilder> getElementsOrBuilderList() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.elements_);
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean getHasMore() {
                return this.hasMore_;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public int getLinkType() {
                return this.linkType_;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getLinkValue() {
                Object obj = this.linkValue_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.linkValue_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getLinkValueBytes() {
                Object obj = this.linkValue_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.linkValue_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public int getOffset() {
                return this.offset_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getTitle() {
                Object obj = this.title_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.title_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getTitleBytes() {
                Object obj = this.title_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.title_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getTransparent() {
                Object obj = this.transparent_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.transparent_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getTransparentBytes() {
                Object obj = this.transparent_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.transparent_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasCode() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasHasMore() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasLinkType() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasLinkValue() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasOffset() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasTitle() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasTransparent() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // The accessor table is filled in on first use for this message and builder pair,
                // before any reflective access.
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoPageListV3.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder removeElements(int i) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    // On the plain-list path, the list is copied first so that the shared or built
                    // list is never changed. An index out of range throws from List.remove.
                    ensureElementsIsMutable();
                    this.elements_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder setCode(String str) {
                // Null is rejected before the bit is set, so a failed call leaves the field and
                // its presence bit unchanged.
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.code_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setCodeBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.code_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setElements(int i, VideoDrawer videoDrawer) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    // Null is rejected on the plain-list path before the copy is made. On the
                    // field builder path the field builder handles null.
                    if (videoDrawer != null) {
                        ensureElementsIsMutable();
                        this.elements_.set(i, videoDrawer);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.setMessage(i, videoDrawer);
                }
                return this;
            }

            public Builder setElements(int i, VideoDrawer.Builder builder) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    // The element builder is built at the moment of the call. Later changes to
                    // that builder do not reach this list.
                    this.elements_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setHasMore(boolean z) {
                // Setting false still marks hasMore as present, so hasHasMore() becomes true.
                this.bitField0_ |= 128;
                this.hasMore_ = z;
                onChanged();
                return this;
            }

            public Builder setLinkType(int i) {
                this.bitField0_ |= 4;
                this.linkType_ = i;
                onChanged();
                return this;
            }

            public Builder setLinkValue(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.linkValue_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setLinkValueBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.linkValue_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setOffset(int i) {
                // Any int is accepted, including 0 and negative values. Writing it sets presence
                // either way.
                this.bitField0_ |= 32;
                this.offset_ = i;
                onChanged();
                return this;
            }

            public Builder setTitle(String str) {
                if (str != null) {
                    this.bitField0_ |= 2;
                    this.title_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTitleBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 2;
                    this.title_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTransparent(String str) {
                if (str != null) {
                    this.bitField0_ |= 64;
                    this.transparent_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTransparentBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 64;
                    this.transparent_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * maybeForceBuilderInitialization may create the field builders eagerly when
             * alwaysUseFieldBuilders is set.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public VideoDrawer.Builder addElementsBuilder(int i) {
                return getElementsFieldBuilder().addBuilder(i, VideoDrawer.getDefaultInstance());
            }

            @Override
            public VideoPageListV3 getDefaultInstanceForType() {
                return VideoPageListV3.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.code_ = "";
                int i = this.bitField0_ & -2;
                this.bitField0_ = i;
                this.title_ = "";
                this.linkType_ = 0;
                this.linkValue_ = "";
                // Bits 2, 4 and 8 are cleared together for title, linkType and linkValue. Bit 1
                // was cleared just above.
                this.bitField0_ = i & -3 & -5 & -9;
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.elements_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                } else {
                    repeatedFieldBuilder.clear();
                }
                this.offset_ = 0;
                // Bits 32, 64 and 128 are cleared in turn for offset, transparent and hasMore.
                int i2 = this.bitField0_ & -33;
                this.bitField0_ = i2;
                this.transparent_ = "";
                this.bitField0_ = i2 & -65;
                this.hasMore_ = false;
                this.bitField0_ &= -129;
                return this;
            }

            public Builder addElements(int i, VideoDrawer videoDrawer) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (videoDrawer != null) {
                        ensureElementsIsMutable();
                        this.elements_.add(i, videoDrawer);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(i, videoDrawer);
                }
                return this;
            }

            @Override
            public Builder clone() {
                // The copy is taken through buildPartial, so the new builder shares the frozen
                // element list and copies it on its first edit.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message message) {
                // A message of this exact type takes the typed merge path. Any other message goes
                // through the reflective merge in the base class.
                if (message instanceof VideoPageListV3) {
                    return mergeFrom((VideoPageListV3) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public VideoPageListV3 build() {
                VideoPageListV3 buildPartial = buildPartial();
                // isInitialized is always true here, so build() never throws for missing fields.
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            /**
             * Builder and message number their presence bits differently. The builder keeps bit 16
             * to mean "elements_ is a private mutable copy", so offset, transparent and hasMore
             * sit at 32, 64 and 128 here. In the message they move down one place to 16, 32 and
             * 64. For example, a builder with bitField0_ = 1|32|128 = 161 builds a message with
             * bits 1|16|64 = 81.
             */
            @Override
            public VideoPageListV3 buildPartial() {
                VideoPageListV3 videoPageListV3 = new VideoPageListV3(this);
                // The builder's bits are read into a local once, so clearing bit 16 below does not
                // change how the remaining fields are mapped.
                int i = this.bitField0_;
                int i2 = 1;
                if ((i & 1) != 1) {
                    i2 = 0;
                }
                videoPageListV3.code_ = this.code_;
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                videoPageListV3.title_ = this.title_;
                if ((i & 4) == 4) {
                    i2 |= 4;
                }
                videoPageListV3.linkType_ = this.linkType_;
                if ((i & 8) == 8) {
                    i2 |= 8;
                }
                videoPageListV3.linkValue_ = this.linkValue_;
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                // Without a field builder, the list is wrapped read-only and bit 16 is dropped.
                // The built message and this builder then share one list, and the next edit
                // through ensureElementsIsMutable copies it instead of changing the message.
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 16) == 16) {
                        this.elements_ = Collections.unmodifiableList(this.elements_);
                        this.bitField0_ &= -17;
                    }
                    videoPageListV3.elements_ = this.elements_;
                } else {
                    // With a field builder, the field builder itself produces the message list, so
                    // bit 16 is not consulted on this path.
                    videoPageListV3.elements_ = repeatedFieldBuilder.build();
                }
                if ((i & 32) == 32) {
                    i2 |= 16;
                }
                videoPageListV3.offset_ = this.offset_;
                if ((i & 64) == 64) {
                    i2 |= 32;
                }
                videoPageListV3.transparent_ = this.transparent_;
                if ((i & 128) == 128) {
                    i2 |= 64;
                }
                videoPageListV3.hasMore_ = this.hasMore_;
                // Bit 16 is never copied across as "elements". The message has no presence bit for
                // the repeated field, and it only reports whether the list is empty.
                videoPageListV3.bitField0_ = i2;
                // onBuilt lets a field builder that owns this builder know that a message was
                // produced from it.
                onBuilt();
                return videoPageListV3;
            }

            public Builder addElements(VideoDrawer.Builder builder) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    this.elements_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addElements(int i, VideoDrawer.Builder builder) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    this.elements_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                VideoPageListV3 videoPageListV3 = null;
                VideoPageListV3 parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = VideoPageListV3.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The unfinished message is captured here so that the outer handler can
                        // merge it before the exception propagates.
                        videoPageListV3 = (VideoPageListV3) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (videoPageListV3 != null) {
                        mergeFrom(videoPageListV3);
                    }
                    throw th;
                }
                // A non-null result is merged the same way as any other message, by field
                // presence.
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder mergeFrom(VideoPageListV3 videoPageListV3) {
                // Merging the shared default instance changes nothing, so it returns early before
                // any onChanged call.
                if (videoPageListV3 == VideoPageListV3.getDefaultInstance()) {
                    return this;
                }
                // Only fields the other message marks as present are copied. A present empty
                // string or a present 0 still overwrites this builder's value and sets its bit.
                if (videoPageListV3.hasCode()) {
                    this.bitField0_ |= 1;
                    // The raw field is copied, whether it is a String or a ByteString, so no UTF-8
                    // conversion happens during a merge.
                    this.code_ = videoPageListV3.code_;
                    onChanged();
                }
                if (videoPageListV3.hasTitle()) {
                    this.bitField0_ |= 2;
                    this.title_ = videoPageListV3.title_;
                    onChanged();
                }
                if (videoPageListV3.hasLinkType()) {
                    setLinkType(videoPageListV3.getLinkType());
                }
                if (videoPageListV3.hasLinkValue()) {
                    this.bitField0_ |= 8;
                    this.linkValue_ = videoPageListV3.linkValue_;
                    onChanged();
                }
                // An incoming list is adopted by reference only when this builder holds no
                // elements yet. Bit 16 is cleared so that a later edit copies the list rather than
                // changing the other message's list. Otherwise the incoming items are appended
                // after the existing ones, keeping their order.
                if (this.elementsBuilder_ == null) {
                    if (!videoPageListV3.elements_.isEmpty()) {
                        if (this.elements_.isEmpty()) {
                            this.elements_ = videoPageListV3.elements_;
                            this.bitField0_ &= -17;
                        } else {
                            ensureElementsIsMutable();
                            this.elements_.addAll(videoPageListV3.elements_);
                        }
                        onChanged();
                    }
                } else if (!videoPageListV3.elements_.isEmpty()) {
                    // An empty field builder is thrown away and the incoming list is taken
                    // directly. It is recreated at once only when alwaysUseFieldBuilders is set,
                    // so both storage forms stay consistent.
                    if (this.elementsBuilder_.isEmpty()) {
                        this.elementsBuilder_.dispose();
                        this.elementsBuilder_ = null;
                        this.elements_ = videoPageListV3.elements_;
                        this.bitField0_ &= -17;
                        this.elementsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getElementsFieldBuilder() : null;
                    } else {
                        this.elementsBuilder_.addAllMessages(videoPageListV3.elements_);
                    }
                }
                if (videoPageListV3.hasOffset()) {
                    setOffset(videoPageListV3.getOffset());
                }
                if (videoPageListV3.hasTransparent()) {
                    this.bitField0_ |= 64;
                    this.transparent_ = videoPageListV3.transparent_;
                    onChanged();
                }
                if (videoPageListV3.hasHasMore()) {
                    setHasMore(videoPageListV3.getHasMore());
                }
                // Unknown fields from the other message are merged in as well, so data this schema
                // does not describe survives a round trip.
                mergeUnknownFields(videoPageListV3.getUnknownFields());
                return this;
            }
        }
    }

    public interface VideoPageListV3OrBuilder extends MessageOrBuilder {
        String getCode();

        ByteString getCodeBytes();

        VideoDrawer getElements(int i);

        int getElementsCount();

        List<VideoDrawer> getElementsList();

        VideoDrawerOrBuilder getElementsOrBuilder(int i);

        List<? extends VideoDrawerOrBuilder> getElementsOrBuilderList();

        boolean getHasMore();

        int getLinkType();

        String getLinkValue();

        ByteString getLinkValueBytes();

        int getOffset();

        String getTitle();

        ByteString getTitleBytes();

        String getTransparent();

        ByteString getTransparentBytes();

        boolean hasCode();

        boolean hasHasMore();

        boolean hasLinkType();

        boolean hasLinkValue();

        boolean hasOffset();

        boolean hasTitle();

        boolean hasTransparent();
    }
}
