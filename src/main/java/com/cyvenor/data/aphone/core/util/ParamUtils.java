package com.cyvenor.data.aphone.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a report response body as UTF-8 text, and makes a stored event's params into a body.
 */
public class ParamUtils {

    private ParamUtils() {
    }

    /**
     * The body of a stored GET event sent again by POST: its params are stored as the JSON of its
     * parameter map (HttpReporter.recordEvent), which is the JSON body postBody sends; null gives "{}".
     */
    public static String formatParams(String params) {
        if (params == null || params.isEmpty()) {
            return "{}";
        }
        try {
            return new org.json.JSONObject(params).toString();
        } catch (org.json.JSONException e) {
            return params;
        }
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}
