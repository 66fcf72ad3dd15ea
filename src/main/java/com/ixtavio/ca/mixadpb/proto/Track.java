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
import java.util.Map;

import okio.ByteString;

public final class Track extends Message<Track, Track.Builder> {
    public static final ProtoAdapter<Track> ADAPTER = new ProtoAdapter_Track();
    public static final Integer DEFAULT_EVENT = 0;
    public static final Long DEFAULT_TIMEINTERVAL = 0L;
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer event;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<String> urls;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REPEATED,
            tag = 3
    )
    public final List<Integer> urlsReportSdk;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 4
    )
    public final Long timeInterval;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final Map<String, String> trackSdkTransparent;

    public Track(Integer event, List<String> urls, List<Integer> urlsReportSdk, Long timeInterval, Map<String, String> trackSdkTransparent) {
        this(event, urls, urlsReportSdk, timeInterval, trackSdkTransparent, ByteString.EMPTY);
    }

    public Track(Integer event, List<String> urls, List<Integer> urlsReportSdk, Long timeInterval, Map<String, String> trackSdkTransparent, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.event = event;
        this.urls = Internal.immutableCopyOf("urls", urls);
        this.urlsReportSdk = Internal.immutableCopyOf("urlsReportSdk", urlsReportSdk);
        this.timeInterval = timeInterval;
        this.trackSdkTransparent = Internal.immutableCopyOf("trackSdkTransparent", trackSdkTransparent);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.event = this.event;
        builder.urls = Internal.copyOf("urls", this.urls);
        builder.urlsReportSdk = Internal.copyOf("urlsReportSdk", this.urlsReportSdk);
        builder.timeInterval = this.timeInterval;
        builder.trackSdkTransparent = Internal.copyOf("trackSdkTransparent", this.trackSdkTransparent);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Track)) {
            return false;
        } else {
            Track o = (Track) other;
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.event, o.event) ? false : (!this.urls.equals(o.urls) ? false : (!this.urlsReportSdk.equals(o.urlsReportSdk) ? false : (!Internal.equals(this.timeInterval, o.timeInterval) ? false : this.trackSdkTransparent.equals(o.trackSdkTransparent)))));
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.event != null ? this.event.hashCode() : 0);
            result = result * 37 + this.urls.hashCode();
            result = result * 37 + this.urlsReportSdk.hashCode();
            result = result * 37 + (this.timeInterval != null ? this.timeInterval.hashCode() : 0);
            result = result * 37 + this.trackSdkTransparent.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.event != null) {
            builder.append(", event=").append(this.event);
        }

        if (!this.urls.isEmpty()) {
            builder.append(", urls=").append(this.urls);
        }

        if (!this.urlsReportSdk.isEmpty()) {
            builder.append(", urlsReportSdk=").append(this.urlsReportSdk);
        }

        if (this.timeInterval != null) {
            builder.append(", timeInterval=").append(this.timeInterval);
        }

        if (!this.trackSdkTransparent.isEmpty()) {
            builder.append(", trackSdkTransparent=").append(this.trackSdkTransparent);
        }

        return builder.replace(0, 2, "Track{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<Track, Builder> {
        public Integer event;
        public List<String> urls = Internal.newMutableList();
        public List<Integer> urlsReportSdk = Internal.newMutableList();
        public Long timeInterval;
        public Map<String, String> trackSdkTransparent = Internal.newMutableMap();

        public Builder() {
        }

        public Builder event(Integer event) {
            this.event = event;
            return this;
        }

        public Builder urls(List<String> urls) {
            Internal.checkElementsNotNull(urls);
            this.urls = urls;
            return this;
        }

        public Builder urlsReportSdk(List<Integer> urlsReportSdk) {
            Internal.checkElementsNotNull(urlsReportSdk);
            this.urlsReportSdk = urlsReportSdk;
            return this;
        }

        public Builder timeInterval(Long timeInterval) {
            this.timeInterval = timeInterval;
            return this;
        }

        public Builder trackSdkTransparent(Map<String, String> trackSdkTransparent) {
            Internal.checkElementsNotNull(trackSdkTransparent);
            this.trackSdkTransparent = trackSdkTransparent;
            return this;
        }

        @Override
        public Track build() {
            return new Track(this.event, this.urls, this.urlsReportSdk, this.timeInterval, this.trackSdkTransparent, this.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Track extends ProtoAdapter<Track> {
        private final ProtoAdapter<Map<String, String>> trackSdkTransparent = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public ProtoAdapter_Track() {
            super(FieldEncoding.LENGTH_DELIMITED, Track.class);
        }

        @Override
        public int encodedSize(Track value) {
            return (value.event != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.event) : 0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.urls) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.urlsReportSdk) + (value.timeInterval != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.timeInterval) : 0) + this.trackSdkTransparent.encodedSizeWithTag(5, value.trackSdkTransparent) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Track value) throws IOException {
            if (value.event != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.event);
            }

            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.urls);
            ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.urlsReportSdk);
            if (value.timeInterval != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timeInterval);
            }

            this.trackSdkTransparent.encodeWithTag(writer, 5, value.trackSdkTransparent);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Track decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }

                switch (tag) {
                    case 1:
                        builder.event(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.urls.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.urlsReportSdk.add(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.timeInterval(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.trackSdkTransparent.putAll(this.trackSdkTransparent.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Track redact(Track value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
