package com.ixtavio.ca.mixadpb.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One material (image or video) of an ad.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class Mat extends Message<Mat, Mat.Builder> {
    public static final ProtoAdapter<Mat> ADAPTER = new ProtoAdapter_Mat();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_MD5 = "";

    public static final Integer DEFAULT_WIDTH = 0;

    public static final Integer DEFAULT_HEIGHT = 0;

    public static final Long DEFAULT_SIZE = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String md5;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer width;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer height;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long size;

    public Mat(Integer id, String url, String md5, Integer width, Integer height, Long size) {
        this(id, url, md5, width, height, size, ByteString.EMPTY);
    }

    public Mat(Integer id, String url, String md5, Integer width, Integer height, Long size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.url = url;
        this.md5 = md5;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.url = url;
        builder.md5 = md5;
        builder.width = width;
        builder.height = height;
        builder.size = size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Mat)) return false;
        Mat o = (Mat) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(url, o.url)
                && Internal.equals(md5, o.md5)
                && Internal.equals(width, o.width)
                && Internal.equals(height, o.height)
                && Internal.equals(size, o.size);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (md5 != null ? md5.hashCode() : 0);
            result = result * 37 + (width != null ? width.hashCode() : 0);
            result = result * 37 + (height != null ? height.hashCode() : 0);
            result = result * 37 + (size != null ? size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (url != null) builder.append(", url=").append(url);
        if (md5 != null) builder.append(", md5=").append(md5);
        if (width != null) builder.append(", width=").append(width);
        if (height != null) builder.append(", height=").append(height);
        if (size != null) builder.append(", size=").append(size);
        return builder.replace(0, 2, "Mat{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Mat, Builder> {
        public Integer id;

        public String url;

        public String md5;

        public Integer width;

        public Integer height;

        public Long size;

        public Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        public Builder size(Long size) {
            this.size = size;
            return this;
        }

        @Override
        public Mat build() {
            return new Mat(id, url, md5, width, height, size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Mat extends ProtoAdapter<Mat> {
        ProtoAdapter_Mat() {
            super(FieldEncoding.LENGTH_DELIMITED, Mat.class);
        }

        @Override
        public int encodedSize(Mat value) {
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) : 0)
                    + (value.md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.md5) : 0)
                    + (value.width != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.width) : 0)
                    + (value.height != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.height) : 0)
                    + (value.size != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.size) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Mat value) throws IOException {
            if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
            if (value.md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.md5);
            if (value.width != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.width);
            if (value.height != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.height);
            if (value.size != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.size);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Mat decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.url(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.md5(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.width(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.height(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.size(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Mat redact(Mat value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
