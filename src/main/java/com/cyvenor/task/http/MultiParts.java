/*
 * Collects named multipart form parts (text, byte array or file), keeping at most one part per
 * name, and writes them into an OkHttp MultipartBody.Builder as multipart/form-data. Parts keep
 * the order they were first added in, and a replaced part keeps its position. The boundary is a
 * random UUID string by default; it is stored and returned here, but writeTo does not use it.
 */
package com.cyvenor.task.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultiParts implements JsonInterface {
    private String boundary = UUID.randomUUID().toString();
    private List<Part> parts = new ArrayList<>();

    /**
     * A null value removes any existing part with this name instead of adding one.
     */
    public MultiParts put(@NonNull String name, @Nullable String value) {
        Part part = null;
        if (value != null) {
            part = new Part();
            part.value = value;
            part.contentType = "text/plain";
        }
        put(name, part);
        return this;
    }

    /**
     * Files and byte arrays are sent with their file name; other parts are sent as form fields with no file name,
     * using the part's value as the body.
     */
    public void writeTo(MultipartBody.Builder builder) {
        builder.setType(MultipartBody.FORM);
        for (Part part : parts) {
            // For each part, a file is used first, then bytes, then the text value. Each put
            // method sets exactly one of them.
            if (part.file != null) {
                builder.addFormDataPart(part.name, part.fileName, RequestBody.create(MediaType.parse(part.contentType), part.file));
            } else if (part.bytes != null) {
                builder.addFormDataPart(part.name, part.fileName, RequestBody.create(MediaType.parse(part.contentType), part.bytes));
            } else {
                // The file name is null, so the part is sent as a plain form field.
                MultipartBody.Part reqPart = MultipartBody.Part.createFormData(part.name, null, RequestBody.create(MediaType.parse(part.contentType), part.value));
                builder.addPart(reqPart);
            }
        }
    }

    /**
     * The part stores name, file name, content type and the bytes of value.
     */
    public MultiParts put(@NonNull String name, @NonNull String fileName, @NonNull String contentType, @NonNull byte[] value) {
        Part part = new Part();
        part.fileName = fileName;
        part.contentType = contentType;
        // The caller's array is stored without copying, so changes made to it before the body is
        // written are sent.
        part.bytes = value;
        put(name, part);
        return this;
    }

    public MultiParts put(@NonNull String name, @NonNull String fileName, @NonNull String contentType, @NonNull byte[] value, int offset, int count) {
        Part part = new Part();
        part.fileName = fileName;
        part.contentType = contentType;
        // Copies the range offset to offset + count, so later changes to value do not affect the
        // part. For example, offset 2 and count 3 keep bytes 2, 3 and 4.
        part.bytes = Arrays.copyOfRange(value, offset, offset + count);
        put(name, part);
        return this;
    }

    public MultiParts put(@NonNull String name, @NonNull String fileName, @NonNull String contentType, @NonNull File value) {
        Part part = new Part();
        part.fileName = fileName;
        part.contentType = contentType;
        // Only the File reference is stored; its content is read when OkHttp writes the request
        // body.
        part.file = value;
        put(name, part);
        return this;
    }

    // A null part removes the part with that name; otherwise it replaces it or is appended.
    private void put(@NonNull String name, @Nullable Part part) {
        int index = -1;
        // Finds the first part with this name. Because puts replace by name, there is at most one.
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i).name.equals(name)) {
                index = i;
                break;
            }
        }
        if (part == null) {
            if (index != -1) {
                parts.remove(index);
            }
        } else {
            // The name is assigned here, so the public put methods do not set it.
            part.name = name;
            if (index != -1) {
                parts.set(index, part);
            } else {
                parts.add(part);
            }
        }
    }

    public String getBoundary() {
        return boundary;
    }

    /**
     * The live list is returned, so changes to it alter what writeTo sends.
     */
    public List<Part> getParts() {
        return parts;
    }

    public MultiParts setBoundary(@NonNull String boundary) {
        this.boundary = boundary;
        return this;
    }

    /**
     * The private constructor means only MultiParts creates parts, each with one of value, bytes
     * or file set.
     */
    public static class Part implements JsonInterface {
        private static final long serialVersionUID = -4650049538168025353L;
        public String contentType;
        public String fileName;
        public String name;
        public String value;
        public File file;
        public byte[] bytes;

        private Part() {
        }
    }
}
