/*
 * Adapts the HttpURLConnection API onto a single OkHttp call. The constructor builds the client
 * with one interceptor, chosen by HttpDnsDomains.enabled, and with the blocked-host verifier; the
 * setters then fill the request and client builders, which are read only when the call runs.
 * connect and getResponseCode each execute the call unless the connecting flag is set, store the
 * Response that the header, length and stream accessors read, and turn failures into negative
 * error codes in the shared ConnectStats. Each failure becomes a stat record through reportSpeed,
 * which goes into a static per-domain log. Once more than five records have built up across all
 * instances, the log is sent as JSON through HttpDnsConfig2.checkRequest and cleared.
 */
package com.cyvenor.irouting.okhttp;

import com.cyvenor.irouting.HttpDnsDomains;
import com.cyvenor.irouting.net.NetworkInfo2;
import com.cyvenor.irouting.utils.HttpDnsConfig2;
import com.cyvenor.irouting.utils.HttpDnsStatRecord;
import com.cyvenor.irouting.utils.LogUtil2;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpDnsConnection extends HttpURLConnection {

    /**
     * Counts records added since the last flush, across every instance and domain; recordLog
     * resets it to 0 when it flushes.
     */
    public static long requestCount;

    /**
     * Static map from host to its stat records, filled by every connection until recordLog flushes
     * and clears it.
     */
    private static HashMap<String, ArrayList<HttpDnsStatRecord>> domainLogs = new HashMap();

    /**
     * Static, so it serializes all instances; the synchronized modifier on recordLog only locks a
     * single instance.
     */
    private static Lock logLock = new ReentrantLock();

    /**
     * A fresh client is built from this builder on every execute, so interceptor, verifier and
     * timeout changes made after construction still apply to the next call.
     */
    private okhttp3.OkHttpClient.Builder clientBuilder;

    /**
     * Null until a call returns; every accessor treats null as "no response".
     */
    private Response response;
    private int connectTimeout;
    private Request.Builder requestBuilder;
    private int readTimeout;
    private URL url;
    /**
     * Receives the same ConnectStats instance that reportSpeed later reads.
     */
    private DefaultInterceptor interceptor;
    /**
     * True once a call has run and returned headers; while it is true, connect and getResponseCode
     * skip executing the call.
     */
    private boolean connecting;
    /**
     * 1 when HttpDnsDomains.enabled selects HttpDnsInterceptor, 2 otherwise; reportSpeed labels
     * records "httpdns" or "local" from it.
     */
    private int dnsMode;
    public ConnectStats stats;
    /**
     * 1 for GET, 2 for POST, as set by setRequestMethod.
     */
    private int requestMethod;

    @Override
    public void setRequestProperty(String field, String newValue) {
        // Headers are replaced, so setting the same field twice sends only the last value.
        if (field != null && newValue != null) {
            requestBuilder.header(field, newValue);
        }
    }

    /**
     * The 5000 ms defaults are only stored in the fields. The client builder gets a timeout only
     * through setConnectTimeout or setReadTimeout, so until then OkHttp's own defaults apply.
     */
    public HttpDnsConnection(URL url) throws HttpDnsException {
        super(url);
        this.clientBuilder = new OkHttpClient().newBuilder();
        this.requestBuilder = new Request.Builder();
        this.interceptor = null;
        this.response = null;
        this.connectTimeout = 5000;
        this.readTimeout = 5000;
        this.requestMethod = 1;
        this.connecting = false;
        this.dnsMode = 2;
        this.stats = new ConnectStats();
        // The mode is fixed here, so toggling HttpDnsDomains.enabled later does not change an
        // existing connection.
        if (HttpDnsDomains.enabled) {
            this.dnsMode = 1;
        }
        if (this.dnsMode != 1) {
            this.interceptor = new DefaultInterceptor(this.stats);
        } else {
            this.interceptor = new HttpDnsInterceptor(this.stats);
        }
        this.clientBuilder.interceptors().add(this.interceptor);
        this.clientBuilder.hostnameVerifier(BlockedHostVerifier.createVerifier());
        // With a null url the request builder has no URL, and OkHttp's Request.Builder.build fails
        // until setUrl is called.
        if (url != null) {
            setUrl(url);
        }
    }

    /**
     * Keeps the field and the request builder in step; reportSpeed takes the host from the field,
     * so url must be set before a failure is reported.
     */
    public void setUrl(URL url) {
        this.url = url;
        this.requestBuilder.url(url);
    }

    public void reportSpeed() {
        HttpDnsStatRecord record = new HttpDnsStatRecord(this.dnsMode != 2 ? "httpdns" : "local");
        record.domain = this.url.getHost();
        record.carrier = NetworkInfo2.getInstance().carrierName;
        record.netType = NetworkInfo2.getInstance().networkTypeName;
        record.dnsRtt = this.stats.getDnsCost();
        // On a first failed call requestEndTime is still 0, so the span is negative and
        // getRequestCost gives 0; rtt is then "0".
        record.rtt = String.valueOf(this.stats.getRequestCost());
        record.ip = this.stats.ip;
        record.errorCode = this.stats.errorCode;
        // A zero errorCode leaves errorCount at the value HttpDnsStatRecord starts with.
        if (record.errorCode != 0) {
            record.errorCount += 1;
        }
        LogUtil2.d("[httpdns.speed-v1.0.7]", "toJson : " + record.toJsonString());
        recordLog(this.url.getHost(), record);
    }

    /**
     * Flattens every domain's list into one array and wraps it with the act and bid values,
     * returning null when there are no records so that recordLog sends nothing. It takes no lock
     * itself; recordLog calls it while holding logLock.
     */
    public String buildLogJson() {
        JSONArray array = new JSONArray();
        for (String domain : domainLogs.keySet()) {
            for (int i = 0; i < domainLogs.get(domain).size(); i++) {
                array.put(domainLogs.get(domain).get(i).toJsonObject());
            }
        }
        if (array.length() <= 0) {
            return null;
        }
        JSONObject object = new JSONObject();
        // A JSONException is only logged, and the object is still returned with the keys put
        // before the failure.
        try {
            object.put("list", array);
            object.put("act", HttpDnsConfig2.act);
            object.put("bid", HttpDnsConfig2.bid);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil2.e("[httpdns-v1.0.7]", "rkey:list,jsonArray:" + array + ",err:" + e.getMessage());
        }
        return object.toString();
    }

    @Override
    public synchronized void connect() throws IOException {
        if (!this.connecting) {
            // failures that are rethrown when no response headers arrived
            Exception error = null;
            try {
                try {
                    // The start time is set before execute, so reportSpeed has it even when the
                    // call throws.
                    this.stats.requestStartTime = System.currentTimeMillis();
                    this.response = this.clientBuilder.build().newCall(this.requestBuilder.build()).execute();
                    this.stats.requestEndTime = System.currentTimeMillis();
                } catch (ConnectException e) {
                    e.printStackTrace();
                    this.stats.errorCode = -5;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[ConnectException]okhttpclient request error : " + e.toString());
                    error = e;
                } catch (SocketTimeoutException e2) {
                    e2.printStackTrace();
                    this.stats.errorCode = -2;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[SocketTimeoutException]okhttpclient request error : " + e2.toString());
                    error = e2;
                } catch (SSLHandshakeException e3) {
                    e3.printStackTrace();
                    this.stats.errorCode = -6;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[SSLHandshakeException]okhttpclient request error : " + e3.toString());
                    error = e3;
                } catch (UnknownHostException e4) {
                    e4.printStackTrace();
                    this.stats.errorCode = -3;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[UnknownHostException]okhttpclient request error : " + e4.toString());
                    error = e4;
                } catch (NoRouteToHostException e5) {
                    e5.printStackTrace();
                    this.stats.errorCode = -4;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[NoRouteToHostException]okhttpclient request error : " + e5.toString());
                    error = e5;
                } catch (IOException e6) {
                    e6.printStackTrace();
                    this.stats.errorCode = -1;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[IOException]okhttpclient request error : " + e6.toString());
                    error = e6;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    this.stats.errorCode = -1;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[Exception]okhttpclient request error : " + e7.toString());
                    error = e7;
                }
            } catch (Throwable th) {
                this.connecting = true;
                // getHeaderField(0) returns the first header value, so null means no response or no
                // headers.
                if (getHeaderField(0) == null) {
                    this.connecting = false;
                    LogUtil2.e("[httpdns-v1.0.7]", "connect Exception : " + this.stats.errorCode);
                }
                throw th;
            }
            // The flag is cleared again below when no headers came back, so a later connect or
            // getResponseCode runs the call again.
            this.connecting = true;
            // a response without headers counts as not connected
            if (getHeaderField(0) == null) {
                this.connecting = false;
                // execute declares only IOException, so anything caught by the Exception branch is
                // unchecked; error is therefore always a RuntimeException or an IOException, and
                // these casts hold.
                if (error != null) {
                    if (error instanceof RuntimeException) {
                        throw (RuntimeException) error;
                    }
                    throw (IOException) error;
                }
                // Reached when no error was stored but the response has no headers: connect
                // returns without throwing.
                LogUtil2.e("[httpdns-v1.0.7]", "connect Exception : " + this.stats.errorCode);
            }
        }
    }

    @Override
    public int getContentLength() {
        if (this.response == null) {
            LogUtil2.d("[httpdns-v1.0.7]", "Response is null");
            return -1;
        }
        String lens = this.response.headers().get("content-length");
        LogUtil2.d("[httpdns-v1.0.7]", "Content-Length : " + lens);
        try {
            int result = Integer.parseInt(lens);
            if (result < Integer.MAX_VALUE) {
                return result;
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public long getContentLengthLong() {
        if (this.response == null) {
            LogUtil2.d("[httpdns-v1.0.7]", "Response is null");
            return -1;
        }
        String lens = this.response.headers().get("content-length");
        LogUtil2.d("[httpdns-v1.0.7]", "Content-Length : " + lens);
        try {
            long result = Long.parseLong(lens);
            // The long variant reports lengths up to the long range; missing or unparsable headers
            // report -1.
            if (result < Long.MAX_VALUE) {
                return result;
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void disconnect() {
        if (this.response != null) {
            this.response.close();
        }
    }

    @Override
    public boolean usingProxy() {
        // Always reports no proxy, whatever the OkHttp client does.
        return false;
    }

    @Override
    public String getHeaderField(String name) {
        if (this.response == null) {
            LogUtil2.d("[httpdns-v1.0.7]", "Response is null");
            return null;
        }
        String value = null;
        try {
            Headers headers = this.response.headers();
            if (headers != null) {
                value = headers.get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public String getHeaderField(int index) {
        // Returns the header value at the index.
        if (this.response == null) {
            return null;
        }
        // An index out of range makes value throw, which becomes null; connect and getResponseCode
        // rely on this and read index 0 as "any headers present".
        try {
            return this.response.headers().value(index);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getHeaderFieldKey(int position) {
        if (this.response == null) {
            LogUtil2.d("[httpdns-v1.0.7]", "Response is null");
            return null;
        }
        String name = null;
        try {
            Headers headers = this.response.headers();
            if (headers != null) {
                name = headers.name(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public InputStream getInputStream() {
        if (this.response == null) {
            try {
                connect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (this.response == null) {
            LogUtil2.d("[httpdns-v1.0.7]", "Response is null");
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = this.response.body().byteStream();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            // errors are swallowed as well, the caller gets null
        }
        return inputStream;
    }

    public ConnectStats getStats() {
        return this.stats;
    }

    @Override
    public synchronized int getResponseCode() throws IOException {
        if (!this.connecting) {
            // failures that are rethrown when no response headers arrived
            Exception error = null;
            try {
                try {
                    this.stats.requestStartTime = System.currentTimeMillis();
                    this.response = this.clientBuilder.build().newCall(this.requestBuilder.build()).execute();
                    this.stats.requestEndTime = System.currentTimeMillis();
                } catch (ConnectException e) {
                    e.printStackTrace();
                    this.stats.errorCode = -5;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[ConnectException]okhttpclient request error : " + e.toString());
                    error = e;
                } catch (SocketTimeoutException e2) {
                    e2.printStackTrace();
                    this.stats.errorCode = -2;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[SocketTimeoutException]okhttpclient request error : " + e2.toString());
                    error = e2;
                } catch (SSLHandshakeException e3) {
                    e3.printStackTrace();
                    this.stats.errorCode = -6;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[SSLHandshakeException]okhttpclient request error : " + e3.toString());
                    error = e3;
                } catch (UnknownHostException e4) {
                    e4.printStackTrace();
                    this.stats.errorCode = -3;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[UnknownHostException]okhttpclient request error : " + e4.toString());
                    error = e4;
                } catch (NoRouteToHostException e5) {
                    e5.printStackTrace();
                    this.stats.errorCode = -4;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[NoRouteToHostException]okhttpclient request error : " + e5.toString());
                } catch (IOException e6) {
                    e6.printStackTrace();
                    this.stats.errorCode = -1;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[IOException]okhttpclient request error : " + e6.toString());
                    // As in connect, IOException is stored here and rethrown when no headers
                    // arrived.
                    error = e6;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    this.stats.errorCode = -1;
                    reportSpeed();
                    LogUtil2.e("[httpdns-v1.0.7]", "[Exception]okhttpclient request error : " + e7.toString());
                    error = e7;
                }
            } catch (Throwable th) {
                this.connecting = true;
                if (getHeaderField(0) != null) {
                    throw th;
                }
                this.connecting = false;
                LogUtil2.e("[httpdns-v1.0.7]", "getResponseCode Exception : " + this.stats.errorCode);
                if (this.stats.errorCode != 0) {
                    return this.stats.errorCode;
                }
                return -1;
            }
            this.connecting = true;
            // a response without headers counts as not connected
            if (getHeaderField(0) == null) {
                this.connecting = false;
                if (error != null) {
                    if (error instanceof RuntimeException) {
                        throw (RuntimeException) error;
                    }
                    throw (IOException) error;
                }
                LogUtil2.e("[httpdns-v1.0.7]", "getResponseCode Exception : " + this.stats.errorCode);
                // Reached only when no error was stored; the stored errorCode is returned as the
                // result, or -1 when none was set.
                if (this.stats.errorCode != 0) {
                    return this.stats.errorCode;
                }
                return -1;
            }
        }
        // Once connected, later calls come straight here and reuse the stored response's status.
        return this.response != null ? this.response.code() : -1;
    }

    @Override
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
        this.clientBuilder.connectTimeout((long) this.connectTimeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
        this.clientBuilder.readTimeout((long) timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Files a record under its domain. After the sixth record since the last flush, counted over
     * all domains, it sends the combined JSON through HttpDnsConfig2.checkRequest and clears every
     * list.
     */
    public synchronized void recordLog(String domain, HttpDnsStatRecord log) {
        logLock.lock();
        if (domainLogs.containsKey(domain)) {
            ((ArrayList) domainLogs.get(domain)).add(log);
        } else {
            ArrayList<HttpDnsStatRecord> list = new ArrayList();
            list.add(log);
            domainLogs.put(domain, list);
        }
        if (domainLogs.get(domain) != null) {
            LogUtil2.d("[httpdns-v1.0.7]", "domain : " + domain + ", sIpLoglist : " + ((ArrayList) domainLogs.get(domain)).toString());
        }
        requestCount++;
        if (requestCount > 5) {
            String str = buildLogJson();
            if (str != null) {
                LogUtil2.d("[httpdns-v1.0.7]", "put_string : " + str);
                HttpDnsConfig2.checkRequest("speed", str);
            }
            // The lists and the counter are reset together, so the next flush again waits for six
            // new records.
            domainLogs.clear();
            requestCount = 0;
        }
        logLock.unlock();
    }

    @Override
    public void setRequestMethod(String method) {
        // Only GET and POST are taken, and applied to the request; other methods leave the
        // setting unchanged. There is no output stream, so a POST goes with an empty body.
        if ("GET".equals(method)) {
            this.requestMethod = 1;
            this.requestBuilder.get();
        } else if ("POST".equals(method)) {
            this.requestMethod = 2;
            this.requestBuilder.post(RequestBody.create(null, new byte[0]));
        }
    }

    /**
     * Timing and outcome of one connection, shared with its interceptor. Times are epoch
     * milliseconds, with 0 meaning not set; errorCode 0 means no failure was recorded.
     */
    public class ConnectStats {
        public long dnsStartTime = 0;
        public long dnsEndTime = 0;
        public long requestStartTime = 0;
        public long requestEndTime = 0;
        public String ip = "-1";
        public int errorCode = 0;

        /**
         * Clamps negative or unset spans to 0; for example, dnsEndTime 0 with dnsStartTime 1500
         * gives 0 instead of -1500.
         */
        public long getDnsCost() {
            long cost = this.dnsEndTime - this.dnsStartTime;
            if (cost <= 0) {
                cost = 0;
            }
            return cost;
        }

        /**
         * Applies the same clamping to the request span. connect sets the end time only when
         * execute returns, so a failed call reports 0 unless an end time is left over from an
         * earlier call.
         */
        public long getRequestCost() {
            long cost = this.requestEndTime - this.requestStartTime;
            if (cost <= 0) {
                return 0;
            }
            return cost;
        }
    }
}
