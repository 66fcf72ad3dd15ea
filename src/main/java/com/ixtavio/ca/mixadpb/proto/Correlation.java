/*
 * Defines an immutable protobuf message of three INT32 fields, one string, four repeated string
 * lists and a byte string of unrecognised fields. Instances are made through the nested Builder,
 * whose build() passes every field to the full constructor; newBuilder() goes the other way,
 * copying an instance's values back into a fresh, mutable Builder. The nested adapter, shared as
 * ADAPTER, sizes, writes and reads the wire form. decode fills a Builder tag by tag and then
 * builds, so encode, encodedSize and decode must list the same tags with the same adapters.
 */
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

public final class Correlation extends Message<Correlation, Correlation.Builder> {
    /**
     * Created during class initialisation and passed to super by the full constructor, so every
     * instance serialises through this one adapter.
     */
    public static final ProtoAdapter<Correlation> ADAPTER = new ProtoAdapter_Correlation();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants hold zero and empty values, but neither the constructor nor the
     * Builder applies them: a scalar never set stays null and is skipped when encoding.
     */
    public static final Integer DEFAULT_WEATHER = 0;

    public static final Integer DEFAULT_TEMPERATURE = 0;

    public static final String DEFAULT_DOCTITLE = "";

    public static final Integer DEFAULT_RELEVANCELEVEL = 0;

    /**
     * Tag numbers are the wire identity of each field; changing one breaks reading of data written
     * with the old number, while renaming the Java field does not.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer weather;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer temperature;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String docTitle;

    /**
     * Repeated field: each element is written as its own tag-4 record, so an empty list writes
     * nothing and decode appends one element per record in arrival order.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> docCats;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> contentFirstCats;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> contentSecondCats;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> contentTags;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer relevanceLevel;

    /**
     * Convenience constructor for a message with no unrecognised fields; it delegates with
     * ByteString.EMPTY.
     */
    public Correlation(Integer weather, Integer temperature, String docTitle, List<String> docCats, List<String> contentFirstCats, List<String> contentSecondCats, List<String> contentTags, Integer relevanceLevel) {
        this(weather, temperature, docTitle, docCats, contentFirstCats, contentSecondCats, contentTags, relevanceLevel, ByteString.EMPTY);
    }

    /**
     * Scalars are stored as passed, null included; each list goes through
     * Internal.immutableCopyOf, so the message's lists cannot be modified through these fields,
     * and the name argument labels any error the helper reports.
     */
    public Correlation(Integer weather, Integer temperature, String docTitle, List<String> docCats, List<String> contentFirstCats, List<String> contentSecondCats, List<String> contentTags, Integer relevanceLevel, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.weather = weather;
        this.temperature = temperature;
        this.docTitle = docTitle;
        this.docCats = Internal.immutableCopyOf("docCats", docCats);
        this.contentFirstCats = Internal.immutableCopyOf("contentFirstCats", contentFirstCats);
        this.contentSecondCats = Internal.immutableCopyOf("contentSecondCats", contentSecondCats);
        this.contentTags = Internal.immutableCopyOf("contentTags", contentTags);
        this.relevanceLevel = relevanceLevel;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.weather = weather;
        builder.temperature = temperature;
        builder.docTitle = docTitle;
        // Lists are copied into mutable ones so the builder can add to them without touching this
        // immutable instance.
        builder.docCats = Internal.copyOf("docCats", docCats);
        builder.contentFirstCats = Internal.copyOf("contentFirstCats", contentFirstCats);
        builder.contentSecondCats = Internal.copyOf("contentSecondCats", contentSecondCats);
        builder.contentTags = Internal.copyOf("contentTags", contentTags);
        builder.relevanceLevel = relevanceLevel;
        // Unknown fields carry over, so a message rebuilt from this builder still re-encodes tags
        // it did not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Correlation)) return false;
        Correlation o = (Correlation) other;
        // Unknown fields take part in equality: two messages with the same known values but
        // different unrecognised bytes are not equal. Internal.equals lets a null scalar equal
        // another null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(weather, o.weather)
                && Internal.equals(temperature, o.temperature)
                && Internal.equals(docTitle, o.docTitle)
                && docCats.equals(o.docCats)
                && contentFirstCats.equals(o.contentFirstCats)
                && contentSecondCats.equals(o.contentSecondCats)
                && contentTags.equals(o.contentTags)
                && Internal.equals(relevanceLevel, o.relevanceLevel);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field; a computed value of 0 looks the same
        // as "not yet computed" and is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds in as result*37 plus its hash, with a null scalar counted as 0, so
            // position matters: swapping the weather and temperature values generally changes the
            // hash.
            result = result * 37 + (weather != null ? weather.hashCode() : 0);
            result = result * 37 + (temperature != null ? temperature.hashCode() : 0);
            result = result * 37 + (docTitle != null ? docTitle.hashCode() : 0);
            result = result * 37 + docCats.hashCode();
            result = result * 37 + contentFirstCats.hashCode();
            result = result * 37 + contentSecondCats.hashCode();
            result = result * 37 + contentTags.hashCode();
            result = result * 37 + (relevanceLevel != null ? relevanceLevel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set scalars and non-empty lists are appended, each with a leading ", ".
        if (weather != null) builder.append(", weather=").append(weather);
        if (temperature != null) builder.append(", temperature=").append(temperature);
        if (docTitle != null) builder.append(", docTitle=").append(docTitle);
        if (!docCats.isEmpty()) builder.append(", docCats=").append(docCats);
        if (!contentFirstCats.isEmpty()) builder.append(", contentFirstCats=").append(contentFirstCats);
        if (!contentSecondCats.isEmpty()) builder.append(", contentSecondCats=").append(contentSecondCats);
        if (!contentTags.isEmpty()) builder.append(", contentTags=").append(contentTags);
        if (relevanceLevel != null) builder.append(", relevanceLevel=").append(relevanceLevel);
        // The first two characters, the leading ", ", are replaced by the class name: weather=3
        // and docTitle=x give "Correlation{weather=3, docTitle=x}"; with nothing set, replace on
        // the empty buffer yields "Correlation{}".
        return builder.replace(0, 2, "Correlation{").append('}').toString();
    }

    /**
     * Mutable counterpart: fields are public and may be set directly or through chained setters;
     * each build() call makes a new message from the current values.
     */
    public static final class Builder extends Message.Builder<Correlation, Builder> {
        public Integer weather;

        public Integer temperature;

        public String docTitle;

        public List<String> docCats;

        public List<String> contentFirstCats;

        public List<String> contentSecondCats;

        public List<String> contentTags;

        public Integer relevanceLevel;

        /**
         * Lists start empty rather than null, which decode relies on when it calls add on them
         * directly.
         */
        public Builder() {
            docCats = Internal.newMutableList();
            contentFirstCats = Internal.newMutableList();
            contentSecondCats = Internal.newMutableList();
            contentTags = Internal.newMutableList();
        }

        public Builder weather(Integer weather) {
            this.weather = weather;
            return this;
        }

        public Builder temperature(Integer temperature) {
            this.temperature = temperature;
            return this;
        }

        public Builder docTitle(String docTitle) {
            this.docTitle = docTitle;
            return this;
        }

        /**
         * Rejects a list containing null, then keeps the given list itself rather than a copy; the
         * immutable copy is made only when build() runs the constructor. The other three list
         * setters follow the same rule.
         */
        public Builder docCats(List<String> docCats) {
            Internal.checkElementsNotNull(docCats);
            this.docCats = docCats;
            return this;
        }

        public Builder contentFirstCats(List<String> contentFirstCats) {
            Internal.checkElementsNotNull(contentFirstCats);
            this.contentFirstCats = contentFirstCats;
            return this;
        }

        public Builder contentSecondCats(List<String> contentSecondCats) {
            Internal.checkElementsNotNull(contentSecondCats);
            this.contentSecondCats = contentSecondCats;
            return this;
        }

        public Builder contentTags(List<String> contentTags) {
            Internal.checkElementsNotNull(contentTags);
            this.contentTags = contentTags;
            return this;
        }

        public Builder relevanceLevel(Integer relevanceLevel) {
            this.relevanceLevel = relevanceLevel;
            return this;
        }

        @Override
        public Correlation build() {
            // buildUnknownFields gathers what addUnknownFields and addUnknownField accumulated on
            // this builder.
            return new Correlation(weather, temperature, docTitle, docCats, contentFirstCats, contentSecondCats, contentTags, relevanceLevel, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Correlation extends ProtoAdapter<Correlation> {
        public ProtoAdapter_Correlation() {
            // LENGTH_DELIMITED is the wire type used when this message is nested inside another,
            // so it is written with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, Correlation.class);
        }

        @Override
        public int encodedSize(Correlation value) {
            // Must mirror encode exactly, with the same null checks and tags; a mismatch makes an
            // enclosing length prefix disagree with the bytes actually written. Unknown fields add
            // their raw byte length.
            return (value.weather != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.weather) : 0)
                    + (value.temperature != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.temperature) : 0)
                    + (value.docTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.docTitle) : 0)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.docCats)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.contentFirstCats)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.contentSecondCats)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.contentTags)
                    + (value.relevanceLevel != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.relevanceLevel) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Correlation value) throws IOException {
            if (value.weather != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.weather);
            if (value.temperature != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.temperature);
            if (value.docTitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.docTitle);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.docCats);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.contentFirstCats);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.contentSecondCats);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.contentTags);
            if (value.relevanceLevel != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.relevanceLevel);
            // Unrecognised fields are written after all known ones, in their stored encoded form.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Correlation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop; nextTag returns -1 once this message's
            // bytes are consumed.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // Scalars go through the setter, so a tag repeated in the input keeps the
                        // last value read.
                        builder.weather(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.temperature(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.docTitle(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 4: {
                        // Each tag-4 record appends one element, preserving input order.
                        builder.docCats.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.contentFirstCats.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 6: {
                        builder.contentSecondCats.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.contentTags.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 8: {
                        builder.relevanceLevel(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    default: {
                        // Any other tag is read raw by its wire encoding and kept as an unknown
                        // field, so fields from newer senders survive a decode and re-encode.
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
        public Correlation redact(Correlation value) {
            Builder builder = value.newBuilder();
            // Redaction here only drops unknown fields; all eight declared fields are kept
            // unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
