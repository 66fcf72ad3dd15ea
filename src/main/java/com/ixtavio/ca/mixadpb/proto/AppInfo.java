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
 * Details of the app an ad promotes.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class AppInfo extends Message<AppInfo, AppInfo.Builder> {
    public static final ProtoAdapter<AppInfo> ADAPTER = new ProtoAdapter_AppInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ICON = "";

    public static final String DEFAULT_DYNAMICICONURL = "";

    public static final String DEFAULT_VERSIONNAME = "";

    public static final String DEFAULT_DEVELOPER = "";

    public static final Long DEFAULT_DOWNLOADCOUNT = 0L;

    public static final Double DEFAULT_GRADE = 0.0d;

    public static final String DEFAULT_PRIVACYJUMP = "";

    public static final String DEFAULT_PERMISSIONJUMP = "";

    public static final String DEFAULT_APPDESCURL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String icon;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String dynamicIconUrl;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String versionName;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String developer;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long downloadCount;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double grade;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String privacyJump;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String permissionJump;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String appDescUrl;

    public AppInfo(String icon, String dynamicIconUrl, String versionName, String developer, Long downloadCount, Double grade, String privacyJump, String permissionJump, String appDescUrl) {
        this(icon, dynamicIconUrl, versionName, developer, downloadCount, grade, privacyJump, permissionJump, appDescUrl, ByteString.EMPTY);
    }

    public AppInfo(String icon, String dynamicIconUrl, String versionName, String developer, Long downloadCount, Double grade, String privacyJump, String permissionJump, String appDescUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.icon = icon;
        this.dynamicIconUrl = dynamicIconUrl;
        this.versionName = versionName;
        this.developer = developer;
        this.downloadCount = downloadCount;
        this.grade = grade;
        this.privacyJump = privacyJump;
        this.permissionJump = permissionJump;
        this.appDescUrl = appDescUrl;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.icon = icon;
        builder.dynamicIconUrl = dynamicIconUrl;
        builder.versionName = versionName;
        builder.developer = developer;
        builder.downloadCount = downloadCount;
        builder.grade = grade;
        builder.privacyJump = privacyJump;
        builder.permissionJump = permissionJump;
        builder.appDescUrl = appDescUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppInfo)) return false;
        AppInfo o = (AppInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(icon, o.icon)
                && Internal.equals(dynamicIconUrl, o.dynamicIconUrl)
                && Internal.equals(versionName, o.versionName)
                && Internal.equals(developer, o.developer)
                && Internal.equals(downloadCount, o.downloadCount)
                && Internal.equals(grade, o.grade)
                && Internal.equals(privacyJump, o.privacyJump)
                && Internal.equals(permissionJump, o.permissionJump)
                && Internal.equals(appDescUrl, o.appDescUrl);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (dynamicIconUrl != null ? dynamicIconUrl.hashCode() : 0);
            result = result * 37 + (versionName != null ? versionName.hashCode() : 0);
            result = result * 37 + (developer != null ? developer.hashCode() : 0);
            result = result * 37 + (downloadCount != null ? downloadCount.hashCode() : 0);
            result = result * 37 + (grade != null ? grade.hashCode() : 0);
            result = result * 37 + (privacyJump != null ? privacyJump.hashCode() : 0);
            result = result * 37 + (permissionJump != null ? permissionJump.hashCode() : 0);
            result = result * 37 + (appDescUrl != null ? appDescUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (icon != null) builder.append(", icon=").append(icon);
        if (dynamicIconUrl != null) builder.append(", dynamicIconUrl=").append(dynamicIconUrl);
        if (versionName != null) builder.append(", versionName=").append(versionName);
        if (developer != null) builder.append(", developer=").append(developer);
        if (downloadCount != null) builder.append(", downloadCount=").append(downloadCount);
        if (grade != null) builder.append(", grade=").append(grade);
        if (privacyJump != null) builder.append(", privacyJump=").append(privacyJump);
        if (permissionJump != null) builder.append(", permissionJump=").append(permissionJump);
        if (appDescUrl != null) builder.append(", appDescUrl=").append(appDescUrl);
        return builder.replace(0, 2, "AppInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AppInfo, Builder> {
        public String icon;

        public String dynamicIconUrl;

        public String versionName;

        public String developer;

        public Long downloadCount;

        public Double grade;

        public String privacyJump;

        public String permissionJump;

        public String appDescUrl;

        public Builder() {
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder dynamicIconUrl(String dynamicIconUrl) {
            this.dynamicIconUrl = dynamicIconUrl;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder developer(String developer) {
            this.developer = developer;
            return this;
        }

        public Builder downloadCount(Long downloadCount) {
            this.downloadCount = downloadCount;
            return this;
        }

        public Builder grade(Double grade) {
            this.grade = grade;
            return this;
        }

        public Builder privacyJump(String privacyJump) {
            this.privacyJump = privacyJump;
            return this;
        }

        public Builder permissionJump(String permissionJump) {
            this.permissionJump = permissionJump;
            return this;
        }

        public Builder appDescUrl(String appDescUrl) {
            this.appDescUrl = appDescUrl;
            return this;
        }

        @Override
        public AppInfo build() {
            return new AppInfo(icon, dynamicIconUrl, versionName, developer, downloadCount, grade, privacyJump, permissionJump, appDescUrl, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AppInfo extends ProtoAdapter<AppInfo> {
        ProtoAdapter_AppInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AppInfo.class);
        }

        @Override
        public int encodedSize(AppInfo value) {
            return (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon) : 0)
                    + (value.dynamicIconUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.dynamicIconUrl) : 0)
                    + (value.versionName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.versionName) : 0)
                    + (value.developer != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.developer) : 0)
                    + (value.downloadCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.downloadCount) : 0)
                    + (value.grade != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.grade) : 0)
                    + (value.privacyJump != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.privacyJump) : 0)
                    + (value.permissionJump != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.permissionJump) : 0)
                    + (value.appDescUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.appDescUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppInfo value) throws IOException {
            if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon);
            if (value.dynamicIconUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dynamicIconUrl);
            if (value.versionName != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.versionName);
            if (value.developer != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.developer);
            if (value.downloadCount != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.downloadCount);
            if (value.grade != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.grade);
            if (value.privacyJump != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.privacyJump);
            if (value.permissionJump != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.permissionJump);
            if (value.appDescUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.appDescUrl);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.dynamicIconUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.versionName(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.developer(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.downloadCount(ProtoAdapter.INT64.decode(reader)); break;
                    case 6: builder.grade(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 7: builder.privacyJump(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.permissionJump(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.appDescUrl(ProtoAdapter.STRING.decode(reader)); break;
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
        public AppInfo redact(AppInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
