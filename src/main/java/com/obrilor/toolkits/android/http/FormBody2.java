package com.obrilor.toolkits.android.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FormBody2 extends RequestBody2 {
    private final ContentType2 mediaType;
    private final byte[] content;

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(this.content);
    }

    private FormBody2(List<String> names, List<String> values, @Nullable String charset) throws IOException {
        // An empty charset falls back to utf-8 and is lowercased before both the encoding and the
        // header use it.
        String chr = TextUtils.isEmpty(charset) ? "utf-8" : charset.toLowerCase(Locale.ROOT);
        // The encoded text holds only ASCII, so getBytes() with the platform default charset keeps
        // it unchanged.
        this.content = this.encodeForm(names, values,chr).getBytes();
        // Built from a fixed template, so this charset value is the one that ends up in the
        // header.
        this.mediaType = ContentType2.parse(String.format("application/x-www-form-urlencoded; charset=%s",
                        chr));
    }

    /**
     * Joins name=value pairs with "&", URL-encoding both parts in the given charset, e.g. a="x y"
     * becomes "a=x+y".
     */
    private String encodeForm(List<String> names, List<String> values, String charset) throws IOException {
        // An empty form is rejected, so build() throws when no field was added.
        if (names == null || names.isEmpty()) {
            throw new IOException("invalid names");
        }
        // Names and values are paired by index, so both lists must have the same length.
        if (values == null || values.size() != names.size()) {
            throw new IOException("invalid values");
        }
        StringBuilder send = new StringBuilder();
        for (int i = 0, count = names.size(); i < count; ++i) {
            String encodeName = names.get(i);
            if(TextUtils.isEmpty(encodeName)) {
                throw new IOException(String.format("invalid name at %d", i));
            }
            String encodeValue = values.get(i);
            if(encodeValue == null) {
                throw new IOException(String.format("invalid value at %d", i));
            }
            if(send.length() > 0) {
                send.append("&");
            }
            send.append(String.format(
                    "%s=%s",
                    URLEncoder.encode(encodeName, charset),
                    URLEncoder.encode(encodeValue, charset)));
        }

        return send.toString();
    }


    @Override
    public ContentType2 contentType() {
        return this.mediaType;
    }


    public static class Builder {
        private List<String> names = new LinkedList<>();
        private List<String> values = new LinkedList<>();
        /**
         * Used when setCharset is never called or is given an empty value.
         */
        private String charset = "utf-8";

        public Builder add(String name, String value) {
            // Fields with empty names are dropped silently; a null value is sent as an empty
            // string.
            if(TextUtils.isEmpty(name)) {
                return this;
            }
            this.names.add(name);
            this.values.add(value == null ? "" : value);
            return this;
        }

        public Builder setCharset(@Nullable String charset) {
            if(!TextUtils.isEmpty(charset)) {
                this.charset = charset;
            }
            return this;
        }

        /**
         * Throws IOException for an empty form or an unsupported charset.
         */
        public FormBody2 build() throws IOException {
            return new FormBody2(names, values, this.charset);
        }
    }

}
