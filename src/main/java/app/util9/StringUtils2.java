/*
 * Static string helpers: blank and equality checks, map and system-property lookups with defaults,
 * stack-trace capture, SHA-1 hex hashing, and gzip compression encoded as Base64. The property,
 * hashing and compression helpers catch exceptions and return a default, null or empty string
 * instead of throwing. The two compressors produce different output: one adds a four-byte
 * little-endian length prefix and uses the URL-safe alphabet, the other emits plain Base64 on one
 * line.
 */
package app.util9;

import android.os.SystemProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils2 {

    /**
     * Renders the full printed trace, causes included, into a string instead of standard error.
     */
    public static String stackTraceToString(Throwable e) {
       StringWriter sw = new StringWriter();
       e.printStackTrace(new PrintWriter(sw));
       return sw.toString();
    }

    /**
     * Falls back to def when the map is null or holds no non-null value for the key.
     */
    public static String valueOrDefault(Map<String, String> map, String key, String def) {
        if (map == null) {
            return def;
        }
        String v = map.get(key);
        if (v == null) {
            v = def;
        }
        return v;
    }

    /**
     * True for null, for empty, and for strings made only of whitespace such as tabs and spaces;
     * returns false at the first other char.
     */
    public static boolean isBlank(final String string) {
        if(string!=null) {
            final int length = string.length();
            if(length!=0) {
                for(int i=0; i<length; i++) {
                    final char character = string.charAt(i);
                    if(!Character.isWhitespace(character)) {
                        return(false);
                    }
                }
            }
        }
        return(true);
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a string.
     */
    public static boolean isEqual(final String a, final String b) {
        if(a==null) {
            return(b==null);
        }
        return(a.equals(b));
    }

    /**
     * Calls SystemProperties.get through reflection; any failure, such as the method not being
     * reachable, returns def.
     */
    public static String getSystemProperty(String key, String def) {
        String result = def;

        try {
            int PROP_NAME_MAX = SystemProperties.PROP_NAME_MAX;

            Class <?> sp = SystemProperties.class;
            Method get = sp.getMethod("get", String.class, String.class);

            result = (String)get.invoke(null, key, def);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static boolean isNotBlank(final String string) {
        return(!isBlank(string));
    }

    /**
     * Uses the default charset, and any byte outside 0x20 to 0x7e fails. Java bytes are signed, so
     * every non-ASCII byte is negative and fails too.
     */
    public static boolean isPrintableAscii(final String string) {
        final byte[] bytes = string.getBytes();
        for(byte b : bytes) {
            if(b<=0x1f || b>=0x7f) {
                return(false);
            }
        }
        return(true);
    }

    public static String nullToEmpty(final String string) {
        if(string==null) {
            return("");
        }
        return(string);
    }

    /**
     * Returns 40 lowercase hex characters for non-blank text, and null for blank text or when
     * hashing fails.
     */
    public static String sha1(String text) {
        try {
            if(StringUtils2.isBlank(text)) {
                return(null);
            }

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(text.getBytes("UTF-8"));

            byte[] digest = md.digest();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("%02x", digest[i]));
            }

            return(sb.toString());
        }
        catch(Exception e) {
            return(null);
        }
    }

    /**
     * Output is Base64 of a 4-byte little-endian prefix holding text.length(), the char count,
     * followed by the gzip stream; any failure returns an empty string.
     */
    public static String compressWithLengthPrefix(String text) {
        try {
            byte[] rawBytes = text.getBytes("UTF-8");

            // 设置长度前缀
            byte[] lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(text.length()).array();

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.length());
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(rawBytes);
            // Closing writes the gzip trailer, so it must come before the toByteArray calls below.
            gzipOutputStream.close();
            byteArrayOutputStream.close();

            // 设置头部，[0-3] 是长度前缀
            byte[] dst = new byte[4+byteArrayOutputStream.toByteArray().length];
            System.arraycopy(lengthBytes, 0, dst, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, dst, 4, byteArrayOutputStream.toByteArray().length);

            // URL_SAFE without NO_WRAP keeps the encoder's line breaks, unlike the single-line
            // output of compressGzip.
            return(Base64.encodeToString(dst, Base64.URL_SAFE));
        } catch (Exception e) {}

        return("");
    }

    /**
     * Blank input, including whitespace-only text, yields an empty string, and so does any
     * failure.
     */
    public static String compressGzip(String text) {
        if(StringUtils2.isBlank(text)) {
            return("");
        }

        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(text.getBytes("utf-8"));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            byte[] buf = new byte[1024];

            int len;
            while((len = byteArrayInputStream.read(buf, 0, buf.length))!=-1) {
                gzipOutputStream.write(buf, 0, len);
            }

            gzipOutputStream.flush();
            // close() finishes the gzip trailer before the bytes are taken in the next step.
            gzipOutputStream.close();

            byte[] rawData = byteArrayOutputStream.toByteArray();

            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            byteArrayInputStream.close();

            // NO_WRAP keeps the result on a single line.
            return(new String(Base64.encode(rawData, Base64.NO_WRAP)));
        } catch(Exception e) {}

        return("");
    }
}
