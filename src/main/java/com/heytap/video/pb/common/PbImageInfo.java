package com.heytap.video.pb.common;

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
import java.util.Objects;

public final class PbImageInfo {

    public static final class ImageObj extends GeneratedMessage implements ImageObjOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 4;
        public static final int IMAGE_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 6;
        public static final int SUBNAME_FIELD_NUMBER = 7;
        public static final int THIRDPARTYEXPOSEURL_FIELD_NUMBER = 5;
        public static final int URL_FIELD_NUMBER = 1;
        public static final int WIDTH_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        public static Parser<ImageObj> PARSER = new AbstractParser<ImageObj>() {
            public ImageObj parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ImageObj(input, extensionRegistryLite);
            }
        };
        private static final ImageObj defaultInstance = new ImageObj(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        private Object subName_;
        private Object name_;
        private Object thirdpartyExposeUrl_;
        private int height_;
        private int width_;
        private Object image_;
        private Object url_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private void initFields() {
            url_ = "";
            image_ = "";
            width_ = 0;
            height_ = 0;
            thirdpartyExposeUrl_ = "";
            name_ = "";
            subName_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static ImageObj parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ImageObj parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public String getImage() {
            Object obj = image_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                image_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getImageBytes() {
            Object obj = image_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                image_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public String getName() {
            Object obj = name_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                name_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getNameBytes() {
            Object obj = name_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                name_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int size = (bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getUrlBytes()) + 0 : 0;
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getImageBytes());
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, width_);
            }
            if ((bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, height_);
            }
            if ((bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getThirdpartyExposeUrlBytes());
            }
            if ((bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getNameBytes());
            }
            if ((bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, getSubNameBytes());
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public String getSubName() {
            Object obj = subName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                subName_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getSubNameBytes() {
            Object obj = subName_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                subName_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public String getThirdpartyExposeUrl() {
            Object obj = thirdpartyExposeUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                thirdpartyExposeUrl_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getThirdpartyExposeUrlBytes() {
            Object obj = thirdpartyExposeUrl_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                thirdpartyExposeUrl_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public String getUrl() {
            Object obj = url_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                url_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getUrlBytes() {
            Object obj = url_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                url_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbImageInfo.internal_static_common_ImageObj_fieldAccessorTable.ensureFieldAccessorsInitialized(ImageObj.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized != -1) {
                return initialized == 1;
            }
            memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, getUrlBytes());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBytes(2, getImageBytes());
            }
            if ((bitField0_ & 4) == 4) {
                output.writeInt32(3, width_);
            }
            if ((bitField0_ & 8) == 8) {
                output.writeInt32(4, height_);
            }
            if ((bitField0_ & 16) == 16) {
                output.writeBytes(5, getThirdpartyExposeUrlBytes());
            }
            if ((bitField0_ & 32) == 32) {
                output.writeBytes(6, getNameBytes());
            }
            if ((bitField0_ & 64) == 64) {
                output.writeBytes(7, getSubNameBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public static Builder newBuilder(ImageObj prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static ImageObj parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistryLite);
        }

        public static ImageObj parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        private ImageObj(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        public static ImageObj parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ImageObj parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ImageObj parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ImageObj parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(input, extensionRegistryLite);
        }

        private ImageObj(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ImageObj parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ImageObj parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(input, extensionRegistryLite);
        }

        public static ImageObj getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbImageInfo.internal_static_common_ImageObj_descriptor;
        }

        public ImageObj getDefaultInstanceForType() {
            return defaultInstance;
        }

        public int getHeight() {
            return height_;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public int getWidth() {
            return width_;
        }

        public boolean hasHeight() {
            return (bitField0_ & 8) == 8;
        }

        public boolean hasImage() {
            return (bitField0_ & 2) == 2;
        }

        public boolean hasName() {
            return (bitField0_ & 32) == 32;
        }

        public boolean hasSubName() {
            return (bitField0_ & 64) == 64;
        }

        public boolean hasThirdpartyExposeUrl() {
            return (bitField0_ & 16) == 16;
        }

        public boolean hasUrl() {
            return (bitField0_ & 1) == 1;
        }

        public boolean hasWidth() {
            return (bitField0_ & 4) == 4;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        private ImageObj(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int readTag = input.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            this.bitField0_ |= 1;
                            this.url_ = input.readBytes();
                        } else if (readTag == 18) {
                            this.bitField0_ |= 2;
                            this.image_ = input.readBytes();
                        } else if (readTag == 24) {
                            this.bitField0_ |= 4;
                            this.width_ = input.readInt32();
                        } else if (readTag == 32) {
                            this.bitField0_ |= 8;
                            this.height_ = input.readInt32();
                        } else if (readTag == 42) {
                            this.bitField0_ |= 16;
                            this.thirdpartyExposeUrl_ = input.readBytes();
                        } else if (readTag == 50) {
                            this.bitField0_ |= 32;
                            this.name_ = input.readBytes();
                        } else if (readTag == 58) {
                            this.bitField0_ |= 64;
                            this.subName_ = input.readBytes();
                        } else if (!parseUnknownField(input, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public Parser<ImageObj> getParserForType() {
            return PARSER;
        }

        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ImageObjOrBuilder {
            private int bitField0_;
            private int height_;
            private Object image_ = "";
            private Object name_ = "";
            private Object subName_ = "";
            private Object thirdpartyExposeUrl_ = "";
            private Object url_ = "";
            private int width_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbImageInfo.internal_static_common_ImageObj_descriptor;
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = ImageObj.alwaysUseFieldBuilders;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbImageInfo.internal_static_common_ImageObj_descriptor;
            }

            public Builder clearHeight() {
                this.bitField0_ &= -9;
                this.height_ = 0;
                onChanged();
                return this;
            }

            public Builder clearImage() {
                this.bitField0_ &= -3;
                this.image_ = ImageObj.getDefaultInstance().getImage();
                onChanged();
                return this;
            }

            public Builder clearName() {
                this.bitField0_ &= -33;
                this.name_ = ImageObj.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder clearSubName() {
                this.bitField0_ &= -65;
                this.subName_ = ImageObj.getDefaultInstance().getSubName();
                onChanged();
                return this;
            }

            public Builder clearThirdpartyExposeUrl() {
                this.bitField0_ &= -17;
                this.thirdpartyExposeUrl_ = ImageObj.getDefaultInstance().getThirdpartyExposeUrl();
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                this.bitField0_ &= -2;
                this.url_ = ImageObj.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            public Builder clearWidth() {
                this.bitField0_ &= -5;
                this.width_ = 0;
                onChanged();
                return this;
            }

            public String getImage() {
                Object obj = this.image_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.image_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getImageBytes() {
                Object obj = this.image_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.image_ = copyFromUtf8;
                return copyFromUtf8;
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

            public String getSubName() {
                Object obj = this.subName_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.subName_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getSubNameBytes() {
                Object obj = this.subName_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.subName_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getThirdpartyExposeUrl() {
                Object obj = this.thirdpartyExposeUrl_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.thirdpartyExposeUrl_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getThirdpartyExposeUrlBytes() {
                Object obj = this.thirdpartyExposeUrl_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.thirdpartyExposeUrl_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public String getUrl() {
                Object obj = this.url_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.url_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getUrlBytes() {
                Object obj = this.url_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.url_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbImageInfo.internal_static_common_ImageObj_fieldAccessorTable.ensureFieldAccessorsInitialized(ImageObj.class, Builder.class);
            }

            public Builder setHeight(int value) {
                this.bitField0_ |= 8;
                this.height_ = value;
                onChanged();
                return this;
            }

            public Builder setImage(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.image_ = value;
                onChanged();
                return this;
            }

            public Builder setImageBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                this.image_ = value;
                onChanged();
                return this;
            }

            public Builder setName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 32;
                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 32;
                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder setSubName(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 64;
                this.subName_ = value;
                onChanged();
                return this;
            }

            public Builder setSubNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 64;
                this.subName_ = value;
                onChanged();
                return this;
            }

            public Builder setThirdpartyExposeUrl(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 16;
                this.thirdpartyExposeUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setThirdpartyExposeUrlBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 16;
                this.thirdpartyExposeUrl_ = value;
                onChanged();
                return this;
            }

            public Builder setUrl(String value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.url_ = value;
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                this.url_ = value;
                onChanged();
                return this;
            }

            public Builder setWidth(int value) {
                this.bitField0_ |= 4;
                this.width_ = value;
                onChanged();
                return this;
            }

            public int getHeight() {
                return this.height_;
            }

            public int getWidth() {
                return this.width_;
            }

            public boolean hasHeight() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean hasImage() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean hasName() {
                return (this.bitField0_ & 32) == 32;
            }

            public boolean hasSubName() {
                return (this.bitField0_ & 64) == 64;
            }

            public boolean hasThirdpartyExposeUrl() {
                return (this.bitField0_ & 16) == 16;
            }

            public boolean hasUrl() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasWidth() {
                return (this.bitField0_ & 4) == 4;
            }

            public final boolean isInitialized() {
                return true;
            }

            public ImageObj build() {
                ImageObj buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public ImageObj buildPartial() {
                ImageObj imageObj = new ImageObj((GeneratedMessage.Builder) this);
                int fromBits = this.bitField0_;
                int toBits = (fromBits & 1) != 1 ? 0 : 1;
                imageObj.url_ = this.url_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                imageObj.image_ = this.image_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                imageObj.width_ = this.width_;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                imageObj.height_ = this.height_;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                imageObj.thirdpartyExposeUrl_ = this.thirdpartyExposeUrl_;
                if ((fromBits & 32) == 32) {
                    toBits |= 32;
                }
                imageObj.name_ = this.name_;
                if ((fromBits & 64) == 64) {
                    toBits |= 64;
                }
                imageObj.subName_ = this.subName_;
                imageObj.bitField0_ = toBits;
                onBuilt();
                return imageObj;
            }

            public ImageObj getDefaultInstanceForType() {
                return ImageObj.getDefaultInstance();
            }

            public Builder clear() {
                super.clear();
                this.url_ = "";
                this.bitField0_ &= -2;
                this.image_ = "";
                this.width_ = 0;
                this.height_ = 0;
                this.thirdpartyExposeUrl_ = "";
                this.name_ = "";
                this.subName_ = "";
                this.bitField0_ &= -2;
                this.bitField0_ &= -3;
                this.bitField0_ &= -5;
                this.bitField0_ &= -9;
                this.bitField0_ &= -17;
                this.bitField0_ &= -33;
                this.bitField0_ &= -65;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ImageObj) {
                    return mergeFrom((ImageObj) other);
                }
                super.mergeFrom(other);
                return this;
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public Builder mergeFrom(ImageObj other) {
                if (other == ImageObj.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUrl()) {
                    this.bitField0_ |= 1;
                    this.url_ = other.url_;
                    onChanged();
                }
                if (other.hasImage()) {
                    this.bitField0_ |= 2;
                    this.image_ = other.image_;
                    onChanged();
                }
                if (other.hasWidth()) {
                    setWidth(other.getWidth());
                }
                if (other.hasHeight()) {
                    setHeight(other.getHeight());
                }
                if (other.hasThirdpartyExposeUrl()) {
                    this.bitField0_ |= 16;
                    this.thirdpartyExposeUrl_ = other.thirdpartyExposeUrl_;
                    onChanged();
                }
                if (other.hasName()) {
                    this.bitField0_ |= 32;
                    this.name_ = other.name_;
                    onChanged();
                }
                if (other.hasSubName()) {
                    this.bitField0_ |= 64;
                    this.subName_ = other.subName_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ImageObj imageObj = null;
                try {
                    try {
                        ImageObj parsePartialFrom = ImageObj.PARSER.parsePartialFrom(input, extensionRegistryLite);
                        if (parsePartialFrom != null) {
                            mergeFrom(parsePartialFrom);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        imageObj = (ImageObj) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (imageObj != null) {
                        mergeFrom(imageObj);
                    }
                    throw th;
                }
            }
        }
    }

    public interface ImageObjOrBuilder extends MessageOrBuilder {
        int getHeight();

        String getImage();

        ByteString getImageBytes();

        String getName();

        ByteString getNameBytes();

        String getSubName();

        ByteString getSubNameBytes();

        String getThirdpartyExposeUrl();

        ByteString getThirdpartyExposeUrlBytes();

        String getUrl();

        ByteString getUrlBytes();

        int getWidth();

        boolean hasHeight();

        boolean hasImage();

        boolean hasName();

        boolean hasSubName();

        boolean hasThirdpartyExposeUrl();

        boolean hasUrl();

        boolean hasWidth();
    }

    private PbImageInfo() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    private static Descriptors.Descriptor internal_static_common_ImageObj_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_ImageObj_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n proto/common/pb_image_info.proto\u0012\u0006common\"\u0081\u0001\n\bImageObj\u0012\u000b\n\u0003url\u0018\u0001 \u0001(\t\u0012\r\n\u0005image\u0018\u0002 \u0001(\t\u0012\r\n\u0005width\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006height\u0018\u0004 \u0001(\u0005\u0012\u001b\n\u0013thirdpartyExposeUrl\u0018\u0005 \u0001(\t\u0012\f\n\u0004name\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007subName\u0018\u0007 \u0001(\tB\u001c\n\u001acom.heytap.video.pb.common"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PbImageInfo.descriptor = root;
                PbImageInfo.internal_static_common_ImageObj_descriptor = (Descriptors.Descriptor) PbImageInfo.getDescriptor().getMessageTypes().get(0);
                PbImageInfo.internal_static_common_ImageObj_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(PbImageInfo.internal_static_common_ImageObj_descriptor, new String[]{"Url", "Image", "Width", "Height", "ThirdpartyExposeUrl", "Name", "SubName"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }
}
