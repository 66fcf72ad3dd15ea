/*
 * Reads an entire input stream into one string line by line, logging failures instead of throwing
 * them and always closing the stream afterwards.
 */
package app.util3;

import com.customer.feedback.sdk.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {

    public static String readStreamToString(InputStream is) {
        String result;
        // Decodes with the platform default charset, and readLine strips line terminators, so
        // "a\nb" comes back as "ab".
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder buffer = new StringBuilder();
        try {
            String line;
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
        } catch (Exception e) {
            // A read failure keeps whatever lines were read so far, and the method still returns a
            // string instead of throwing.
            LogUtil.e("BaseHelper", "exceptionInfo：" + e);
        } finally {
            try {
                // Closes the caller's stream in every case, so the caller must not read from it
                // again.
                is.close();
            } catch (Exception e) {
                LogUtil.e("BaseHelper", "exceptionInfo：" + e);
            }
        }
        result = buffer.toString();
        return result;
    }
}
