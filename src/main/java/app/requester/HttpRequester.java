/*
 * Sends HTTP POST requests through HttpURLConnection and wraps every outcome in a Result2 that
 * holds either a Success (status, body bytes, text) or a Failure (code, message). postSync builds
 * the final url from params, writes the body and reads the response. It follows 302 answers by
 * recursion and, when asked, retries once after an I/O error. Each failure gets a numeric code in
 * the 10000 range, or the HTTP status itself. postAsync runs postSync on a new thread and passes
 * the result to dispatchResult, so Callback2 methods run on that worker thread, not on the
 * caller's.
 */
package app.requester;

import app.util.DebugLog2;
import app.util.IoUtils;

import android.net.Uri;

import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.UrlUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public class HttpRequester {

    /**
     * Receives the outcome from dispatchResult; onFailed gets code -1 and a null reason when no
     * Failure is available.
     */
    public interface Callback2 {
        void onFailed(String reason, int code);

        void onSuccess(String summary, int code, byte[] content);
    }

    /**
     * The factory methods below set exactly one of success and failure, and succeeded tells
     * dispatchResult which one to read.
     */
    public static class Result2 {
        public static class Success {
            public int code;
            public String contentType;
            public byte[] body;
            public String content;

            /**
             * The third argument lands in contentType, not content; see success() for what
             * postSync puts there.
             */
            public Success(int code, String content, String contentType) {
                this.code = code;
                this.content = content;
                this.contentType = contentType;
            }

            public static int codeOf(Success success) {
                return success.code;
            }

            public static byte[] setBody(Success success, byte[] body) {
                success.body = body;
                return body;
            }

            public static String contentTypeOf(Success success) {
                return success.contentType;
            }

            public static byte[] bodyOf(Success success) {
                return success.body;
            }
        }

        public static class Failure {
            public int code;
            public String message;

            public Failure(int code) {
                this.code = code;
            }

            public Failure(int code, String message) {
                this.code = code;
                this.message = message;
            }

            public static String messageOf(Failure failure) {
                return failure.message;
            }

            public int getCode() {
                return code;
            }
        }

        /**
         * Defaults to false, so a Result2 with nothing set is read as a failure.
         */
        public boolean succeeded = false;
        public Success success;
        public Failure failure;

        /**
         * The static setters return their argument so a caller can store a value and keep using it
         * in one expression, as success() does.
         */
        public static Failure setFailure(Result2 result, Failure failure) {
            result.failure = failure;
            return failure;
        }

        public static Success setSuccess(Result2 result, Success success) {
            result.success = success;
            return success;
        }

        public static boolean isSucceeded(Result2 result) {
            return result.succeeded;
        }

        public static boolean setSucceeded(Result2 result, boolean value) {
            result.succeeded = value;
            return value;
        }

        public static Success successOf(Result2 result) {
            return result.success;
        }

        public Result2.Failure getFailure() {
            return failure;
        }

        public Result2.Success getSuccess() {
            return success;
        }
    }

    private static final String TAG = "Requester";

    public static boolean verbose = false;


    /**
     * Joins the entries as key=value pairs separated by '&', with no trailing separator. For {a=1,
     * b=2} in iteration order the result is a=1&b=2, and an empty map gives an empty string.
     */
    public static String buildQuery(Map<String, String> params) {
        String temp = "";
        // A failure outside the per-entry handling, such as a null map, is swallowed, and whatever
        // was built so far is returned.
        try {
            Set<Map.Entry<String, String>> entrys = params.entrySet();
            int index = 0;
            // index < size holds for every entry but the last, which keeps an '&' from being added
            // after the final pair.
            int size = entrys.size() - 1;
            for (Map.Entry<String, String> entry : entrys) {
                DebugLog2.print("jdoe", "key= " + entry.getKey() + " and value= " + entry.getValue());
                String param = "";
                try {
                    param = Uri.encode(entry.getKey(), "UTF-8") + "="
                            + Uri.encode(entry.getValue(), "UTF-8");
                    if (index < size) {
                        param += "&";
                    }
                } catch (Exception e) {
                    // If encoding throws, the pair is appended unencoded so the query still
                    // carries every key.
                    param = entry.getKey() + "=" + entry.getValue();
                    if (index < size) {
                        param += "&";
                    }
                }
                temp += param;
                index++;
            }
        } catch (Exception e) {

        }
        return temp;
    }

    public static void deliver(Result2 result, Callback2 callback) {
        dispatchResult(result, callback);
    }

    /**
     * Returns at once. The request starts at redirect depth 0 and retry count 0, and needRetry
     * becomes postSync's all flag, which allows one retry after a timeout or I/O error.
     */
    public static void postAsync(final String url,
                          final Map<String, String> params,
                          final String contentType,
                          final byte[] body,
                          final boolean needRetry,
                          final Callback2 callback) {
        Thread newThread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        Result2 result = postSync(url, params, contentType, body, 0, needRetry, 0);
                        deliver(result, callback);
                    }
                }
        );
        newThread.setName("mgtvmp_netReq");
        newThread.start();
    }


    /**
     * deep counts redirects followed and retry counts retries made; callers start both at 0. Each
     * caught path sets a result, so only an Error escapes without one.
     */
    public static Result2 postSync(String urlStr,
                            Map<String, String> params,
                            String contentType,
                            byte[] body,
                            int deep,
                            boolean all,
                            int retry) {
        DebugLog.i(getTag(), "postSync " + " urlStr:" + urlStr + ",contentType:" + contentType + ",deep:" + deep + ",retry:" + retry);
        // With deep starting at 0, redirects one to three are followed, and a fourth produces
        // failure 10001 with the url as message.
        if (deep > 3) {
            return failure(10001, urlStr);
        }

        // a retry starts again from the url without the appended query
        String originalUrl = urlStr;
        // 1: opening the connection, 2: connecting, 3: reading the response; picks the IOException error code
        int stage = 0;
        HttpURLConnection con = null;
        Result2 finalResult = null;
        // The catch clauses go from SocketTimeoutException through InterruptedIOException to
        // IOException. The order matters because each is a subclass of the next, so a broader
        // clause placed first would take the narrower cases.
        try {

            // params are appended as a query string even though the method is POST; the body is
            // sent separately.
            if (params != null && params.size() > 0) {
                String tempParams = buildQuery(params);
                // When UrlUtil.existParams reports true, the query is joined with '&', otherwise
                // with '?'.
                if(UrlUtil.existParams(urlStr)) {
                    urlStr += "&";
                } else {
                    urlStr += "?";
                }
                urlStr += tempParams;
            }
            DebugLog.i(getTag(), "postSync " + " requestUrl:" + urlStr);
            URL url = new URL(urlStr);
            // Set before openConnection, so an IOException from here on maps to at least 10006.
            // One thrown earlier, such as a malformed url from new URL, keeps stage 0 and maps to
            // 10005.
            stage = 1;
            con = (HttpURLConnection) url.openConnection();

            if (con != null) {
                boolean isHttps = urlStr.startsWith("https");
                // Both timeouts are 10 seconds; exceeding either raises SocketTimeoutException,
                // which is handled below.
                int connectTimeout = 10 * 1000;
                int readTimeout = 10 * 1000;
                con.setConnectTimeout(connectTimeout);
                con.setReadTimeout(readTimeout);
                con.setDoInput(true);
                con.setUseCaches(false);
                con.setInstanceFollowRedirects(true);
                con.setRequestProperty("Charset", "UTF-8");
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", contentType);
                con.setDoOutput(true);

                // The body is written while stage is still 1. writeBody prints and swallows its
                // own exceptions, so a write failure does not end the request here.
                sendBody(con, body);

                stage = 2;
                con.connect();
                stage = 3;

                int res = con.getResponseCode();
                // Only 302 is followed by hand. The call recurses to the Location header with deep
                // raised by one, the same params appended again and the same body. Other redirect
                // codes fall into the failure branch because they lie outside 200..206.
                if (res == 302) {
                    String location = con.getHeaderField("Location");
                    deep++;
                    finalResult = postSync(location, params, contentType, body, deep, all, retry);
                } else if (res < 200 || res > 206) {
                    finalResult = failure(res, urlStr);
                } else {
                    byte[] reponseBody = readBytes(con);
                    // readBytes returns null when reading fails; rethrowing as IOException sends
                    // that case through the retry or code 10008 path below.
                    if (reponseBody == null) {
                        throw new IOException("response body could not be read");
                    }
                    finalResult = success(res, reponseBody, urlStr);
                }
            } else {
                // A null connection gives failure 10002 with no message.
                finalResult = failure(10002);
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // The retry restarts from originalUrl so the query is not appended twice. It keeps
            // deep and sets retry to 1, so at most one retry happens; without all, a timeout gives
            // 10003.
            if (all && retry == 0) {
                DebugLog.d(getTag(), "requestSync" + " goto retry");
                finalResult = postSync(originalUrl, params, contentType, body, deep, all, retry + 1);
            } else {
                finalResult = failure(10003, urlStr);
            }
        } catch (InterruptedIOException e) {
            e.printStackTrace();
            // An InterruptedIOException that is not a timeout is never retried and gives 10004.
            finalResult = failure(10004, urlStr);
        } catch (IOException e) {
            e.printStackTrace();
            if (all && retry == 0) {
                DebugLog.d(getTag(), "requestSync" + " goto retry");
                finalResult = postSync(originalUrl, params, contentType, body, deep, all, retry + 1);
            } else {
                // The code records how far the request got: 10005 before opening, 10006 while
                // opening or writing, 10007 in connect, and 10008 once reading the response. For
                // example, a reset while reading the status gives 10008.
                int code = 10005;
                if (stage == 1) {
                    code = 10006;
                } else if (stage == 2) {
                    code = 10007;
                } else if (stage == 3) {
                    code = 10008;
                }
                finalResult = failure(code, urlStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception, such as a runtime error during connection setup, gives 10000
            // without a retry.
            finalResult = failure(10000, urlStr);
        } finally {
            // Runs on every path, including after a recursive redirect or retry call has already
            // used and closed its own connection.
            if (con != null) {
                con.disconnect();
            }
        }
        return finalResult;
    }

    /**
     * Skips null or empty bodies, so a POST can go out with no body written.
     */
    public static void sendBody(HttpURLConnection conn, byte[] body) {
        if (conn == null || body == null || body.length <= 0) {
            return;
        }

        writeBody(conn, body);
    }

    /**
     * Writes all bytes to the connection's output stream, which also opens the connection if it is
     * not open yet.
     */
    public static void writeBody(HttpURLConnection con, byte[] body) {
        if (con == null || body == null || body.length <= 0) {
            return;
        }
        DataOutputStream stream = null;
        try {
            stream = new DataOutputStream(con.getOutputStream());
            stream.write(body);
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(stream);
        }
    }

    /**
     * Reads the response stream to its end in 1024-byte chunks and returns all the bytes. It
     * returns null on a null connection or on any exception, even after part of the body was read.
     */
    public static byte[] readBytes(HttpURLConnection con) {

        byte[] result = null;
        if (con == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;

        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; a read of 0 bytes
            // keeps looping.
            while ((n = con.getInputStream().read(buffer)) >= 0) {
                baos.write(buffer, 0, n);
                baos.flush();
            }
            result = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(baos);
        }
        return result;
    }

    public static String getTag() {
        return TAG;
    }

    public static void setVerbose(boolean value) {
        verbose = value;
    }

    public static boolean getVerbose() {
        return verbose;
    }

    /**
     * The third argument is stored as Success.contentType, and postSync passes the request url
     * there; that url is what onSuccess later receives as summary. The body is decoded into
     * content with the platform's default charset and is also kept raw.
     */
    public static Result2 success(int code, byte[] body, String content) {
        Result2 result = new Result2();
        Result2.setSucceeded(result, true);
        Result2.Success success = Result2.setSuccess(result, new Result2.Success(code, new String(body), content));
        Result2.Success.setBody(success, body);
        return result;
    }

    /**
     * Leaves message null; postSync uses this form only for a null connection.
     */
    public static Result2 failure(int code) {
        Result2 result = new Result2();
        Result2.setSucceeded(result, false);
        Result2.setFailure(result, new Result2.Failure(code));
        return result;
    }

    public static Result2 failure(int code, String message) {
        Result2 result = new Result2();
        Result2.setSucceeded(result, false);
        Result2.setFailure(result, new Result2.Failure(code, message));
        return result;
    }

    /**
     * On success the callback gets contentType, status and raw body, or null, 0 and null if no
     * Success was stored. On failure it gets the message and code, or null and -1.
     */
    public static void dispatchResult(Result2 result, Callback2 callback) {
        if (callback == null) {
            return;
        }
        if (result != null) {
            if (Result2.isSucceeded(result)) {
                Result2.Success success = result.getSuccess();
                byte[] body = null;
                String contentType = null;
                int code = 0;
                if (null != success) {
                    contentType = Result2.Success.contentTypeOf(success);
                    code = Result2.Success.codeOf(success);
                    body = Result2.Success.bodyOf(success);
                }

                callback.onSuccess(contentType, code, body);
                return;
            }

            Result2.Failure failure = result.getFailure();
            int code = -1;
            String message = null;
            if (null != failure) {
                message = Result2.Failure.messageOf(failure);
                code = failure.getCode();
            }
            callback.onFailed(message, code);
            return;
        }
        // A null result is reported as a failure with a null reason and code -1.
        callback.onFailed(null, -1);
    }
}
