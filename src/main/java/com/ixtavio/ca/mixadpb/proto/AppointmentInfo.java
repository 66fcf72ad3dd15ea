package com.ixtavio.ca.mixadpb.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * An appointment (reservation) an ad offers, with its time window, reminder and links.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class AppointmentInfo extends Message<AppointmentInfo, AppointmentInfo.Builder> {
    public static final ProtoAdapter<AppointmentInfo> ADAPTER = new ProtoAdapter_AppointmentInfo();

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_ID = 0L;

    public static final Integer DEFAULT_TYPE = 0;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_DESC = "";

    public static final Long DEFAULT_BEGINTIME = 0L;

    public static final Long DEFAULT_ENDTIME = 0L;

    public static final Integer DEFAULT_ALERTAHEADTIME = 0;

    public static final Integer DEFAULT_ALERTTYPE = 0;

    public static final String DEFAULT_MEMO = "";

    public static final String DEFAULT_DEEPLINKURL = "";

    public static final String DEFAULT_TARGETURL = "";

    public static final String DEFAULT_INSTANTURL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String desc;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long beginTime;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long endTime;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer alertAheadTime;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer alertType;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String memo;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String deeplinkUrl;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String targetUrl;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String instantUrl;

    @WireField(
            tag = 13,
            adapter = "com.ixtavio.ca.mixadpb.proto.Track#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Track> trackings;

    public AppointmentInfo(Long id, Integer type, String title, String desc, Long beginTime, Long endTime, Integer alertAheadTime, Integer alertType, String memo, String deeplinkUrl, String targetUrl, String instantUrl, List<Track> trackings) {
        this(id, type, title, desc, beginTime, endTime, alertAheadTime, alertType, memo, deeplinkUrl, targetUrl, instantUrl, trackings, ByteString.EMPTY);
    }

    public AppointmentInfo(Long id, Integer type, String title, String desc, Long beginTime, Long endTime, Integer alertAheadTime, Integer alertType, String memo, String deeplinkUrl, String targetUrl, String instantUrl, List<Track> trackings, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.alertAheadTime = alertAheadTime;
        this.alertType = alertType;
        this.memo = memo;
        this.deeplinkUrl = deeplinkUrl;
        this.targetUrl = targetUrl;
        this.instantUrl = instantUrl;
        this.trackings = Internal.immutableCopyOf("trackings", trackings);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.type = type;
        builder.title = title;
        builder.desc = desc;
        builder.beginTime = beginTime;
        builder.endTime = endTime;
        builder.alertAheadTime = alertAheadTime;
        builder.alertType = alertType;
        builder.memo = memo;
        builder.deeplinkUrl = deeplinkUrl;
        builder.targetUrl = targetUrl;
        builder.instantUrl = instantUrl;
        builder.trackings = Internal.copyOf("trackings", trackings);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentInfo)) return false;
        AppointmentInfo o = (AppointmentInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(type, o.type)
                && Internal.equals(title, o.title)
                && Internal.equals(desc, o.desc)
                && Internal.equals(beginTime, o.beginTime)
                && Internal.equals(endTime, o.endTime)
                && Internal.equals(alertAheadTime, o.alertAheadTime)
                && Internal.equals(alertType, o.alertType)
                && Internal.equals(memo, o.memo)
                && Internal.equals(deeplinkUrl, o.deeplinkUrl)
                && Internal.equals(targetUrl, o.targetUrl)
                && Internal.equals(instantUrl, o.instantUrl)
                && trackings.equals(o.trackings);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (alertAheadTime != null ? alertAheadTime.hashCode() : 0);
            result = result * 37 + (alertType != null ? alertType.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            result = result * 37 + (deeplinkUrl != null ? deeplinkUrl.hashCode() : 0);
            result = result * 37 + (targetUrl != null ? targetUrl.hashCode() : 0);
            result = result * 37 + (instantUrl != null ? instantUrl.hashCode() : 0);
            result = result * 37 + trackings.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (type != null) builder.append(", type=").append(type);
        if (title != null) builder.append(", title=").append(title);
        if (desc != null) builder.append(", desc=").append(desc);
        if (beginTime != null) builder.append(", beginTime=").append(beginTime);
        if (endTime != null) builder.append(", endTime=").append(endTime);
        if (alertAheadTime != null) builder.append(", alertAheadTime=").append(alertAheadTime);
        if (alertType != null) builder.append(", alertType=").append(alertType);
        if (memo != null) builder.append(", memo=").append(memo);
        if (deeplinkUrl != null) builder.append(", deeplinkUrl=").append(deeplinkUrl);
        if (targetUrl != null) builder.append(", targetUrl=").append(targetUrl);
        if (instantUrl != null) builder.append(", instantUrl=").append(instantUrl);
        if (!trackings.isEmpty()) builder.append(", trackings=").append(trackings);
        return builder.replace(0, 2, "AppointmentInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AppointmentInfo, Builder> {
        public Long id;

        public Integer type;

        public String title;

        public String desc;

        public Long beginTime;

        public Long endTime;

        public Integer alertAheadTime;

        public Integer alertType;

        public String memo;

        public String deeplinkUrl;

        public String targetUrl;

        public String instantUrl;

        public List<Track> trackings;

        public Builder() {
            trackings = Internal.newMutableList();
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder beginTime(Long beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public Builder endTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder alertAheadTime(Integer alertAheadTime) {
            this.alertAheadTime = alertAheadTime;
            return this;
        }

        public Builder alertType(Integer alertType) {
            this.alertType = alertType;
            return this;
        }

        public Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder deeplinkUrl(String deeplinkUrl) {
            this.deeplinkUrl = deeplinkUrl;
            return this;
        }

        public Builder targetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder instantUrl(String instantUrl) {
            this.instantUrl = instantUrl;
            return this;
        }

        public Builder trackings(List<Track> trackings) {
            Internal.checkElementsNotNull(trackings);
            this.trackings = trackings;
            return this;
        }

        @Override
        public AppointmentInfo build() {
            return new AppointmentInfo(id, type, title, desc, beginTime, endTime, alertAheadTime, alertType, memo, deeplinkUrl, targetUrl, instantUrl, trackings, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AppointmentInfo extends ProtoAdapter<AppointmentInfo> {
        ProtoAdapter_AppointmentInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AppointmentInfo.class);
        }

        @Override
        public int encodedSize(AppointmentInfo value) {
            return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
                    + (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.type) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) : 0)
                    + (value.desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc) : 0)
                    + (value.beginTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.beginTime) : 0)
                    + (value.endTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.endTime) : 0)
                    + (value.alertAheadTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.alertAheadTime) : 0)
                    + (value.alertType != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.alertType) : 0)
                    + (value.memo != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.memo) : 0)
                    + (value.deeplinkUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.deeplinkUrl) : 0)
                    + (value.targetUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.targetUrl) : 0)
                    + (value.instantUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.instantUrl) : 0)
                    + Track.ADAPTER.asRepeated().encodedSizeWithTag(13, value.trackings)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AppointmentInfo value) throws IOException {
            if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type);
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
            if (value.desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc);
            if (value.beginTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.beginTime);
            if (value.endTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.endTime);
            if (value.alertAheadTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.alertAheadTime);
            if (value.alertType != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.alertType);
            if (value.memo != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.memo);
            if (value.deeplinkUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.deeplinkUrl);
            if (value.targetUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.targetUrl);
            if (value.instantUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.instantUrl);
            Track.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.trackings);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AppointmentInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.type(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.desc(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.beginTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 6: builder.endTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 7: builder.alertAheadTime(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.alertType(ProtoAdapter.INT32.decode(reader)); break;
                    case 9: builder.memo(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.deeplinkUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.targetUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.instantUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.trackings.add(Track.ADAPTER.decode(reader)); break;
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
        public AppointmentInfo redact(AppointmentInfo value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.trackings, Track.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
