/*
 * Helpers for the proxy's text protocol: fixed JSON status strings for failure codes 1 to 4,
 * splitting of key=value&... strings, and two URL decoders that return the invalid-response string
 * when the input cannot be decoded instead of throwing.
 */
package com.obrilor.proxy;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class FsProxyCommon {

    static public int connectFailCode = 1;
    final static public String connectFail = "{\"status\": 1}";

    static public int requestInvalidCode = 2;
    final static public String requestInvalid = "{\"status\": 2}";

    static public int responseInvalidCode = 3;
    final static public String responseInvalid = "{\"status\": 3}";

    static public int proxyUninitialCode = 4;
    final static public String proxyUninitial = "{\"status\": 4}";


    /**
     * s must not be null. Pieces that do not split into exactly two parts are dropped, so
     * "a=1&b&c=2=3&d=" gives only a=1; a repeated key keeps its last value, and an empty string
     * gives an empty map.
     */
    static public Map<String, String> parseParam(String s) {
        String[] mapps = s.split("[&]");
        Map<String, String> m = new HashMap<String, String>();

        for (String tmps : mapps) {
            String[] kv = tmps.split("[=]");
            if (kv.length == 2)
                m.put(kv[0], kv[1]);
        }
        return m;
    }

    /**
     * Returns only the decoded value of the resp parameter and edits the caller's StringBuilder in
     * place. Example: for "x=1&resp=a%20b+c" the escape "%20" and the '+' each become a space,
     * giving "a b c"; without resp=, or with a cut-off or non-hex escape, the result is
     * responseInvalid.
     */
    public static String urlDecode(StringBuilder sb) {
        int i = sb.indexOf("resp=");

        if (i == -1) return responseInvalid;

        // cal param tail pos
        int endpos = sb.indexOf("&", i);
        if (endpos == -1) endpos = sb.length();

        // The search runs to the end of the buffer, so an escape in a later parameter only sends
        // this value through the slow path, which yields the same text.
        if (sb.indexOf("%", i) == -1 && sb.indexOf("+", i) == -1) {
            return sb.substring(i + 5, endpos);
        }

        // decode runs of %XX as UTF-8 and '+' as space, in place
        int palin_start_pos = i+5;

        ByteArrayOutputStream bytearray = new ByteArrayOutputStream();

        for (i = palin_start_pos; i < endpos; i++) {
            char c = sb.charAt(i);
            if (c == '%') {
                int j = i;
                // Consecutive escapes go into one byte buffer before decoding, so multi-byte UTF-8
                // characters such as "%C3%A9" are decoded as one character.
                do {
                    if (j + 2 >= endpos) {
                        return responseInvalid;
                    }

                    int l = hexToInt(sb.charAt(j + 1));
                    if (l == -1) {
                        return responseInvalid;
                    }

                    int h = hexToInt(sb.charAt(j + 2));
                    if (h == -1) {
                        return responseInvalid;
                    }
                    // The first hex digit is the high nibble: "%41" gives 4 << 4 plus 1, which is
                    // 0x41.
                    byte b = (byte) (l << 4);
                    b += h;

                    bytearray.write(b);

                     j = j + 3;
                } while (j < endpos && sb.charAt(j) == '%');
                String convertedString = null;

                try {
                    convertedString = new String(bytearray.toByteArray(), "UTF-8");
                } catch (Exception e) {
                    return responseInvalid;
                }

                sb.replace(i, j, convertedString);
                // endpos shrinks by the difference between the escaped length, 3 characters per
                // byte, and the decoded length, so the loop bound stays at the value's end.
                endpos += convertedString.length() - (j - i);
                // the loop increment completes the step past the decoded text
                i += convertedString.length() - 1;
                bytearray.reset();

            } else if (c == '+') {
                sb.replace(i, i + 1, " ");
            }
        }
        return sb.substring(palin_start_pos, endpos);
    }

    public static int hexToInt(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        if ('A' <= c && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    static public String urlDecode2(String s) {
        String afterdecode;
        try {
            afterdecode = URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return responseInvalid;
        }
        return afterdecode;
    }
}
