/*
 * Downloads a URL with a blocking OkHttp call and writes the body to a file or stream, passing
 * length, progress, completion and error events on to an optional listener. The constructor builds
 * a client with a TLS 1.2 socket factory, wrapped pinner and hostname verifier, adds an
 * AdLoadCallback interceptor that is given this helper as its listener, and then lets
 * HttpConfigUtils adjust the builder. downloadToFile and downloadToStream call openStream, which
 * runs the request and reports length or error, and then hand the body stream to
 * DownloadFileUtils. The latest call is kept in currentCall so cancel can abort it.
 */
package download2;

import androidx.annotation.WorkerThread;

import app.AppContextHolder;
import app.log4.YoliLog;

import com.heytap.yoli.component.utils.HttpConfigUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.CertificatePinnerWrapper;
import okhttp3.HostnameVerifierWrapper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Implements DownloadListener2 itself, so anything built with this helper as its listener reports
 * through it, and each event goes to the current listener or is dropped when there is none.
 */
public class DownloadHelper implements DownloadListener2 {
    private static final String TAG = "DownloadHelper";

    private OkHttpClient client;
    private DownloadListener2 listener;
    /**
     * Only the connect timeout is set here; read and write timeouts are left to the builder
     * default or HttpConfigUtils.
     */
    private final static int TIMEOUT_SECONDS = 60;
    private Call currentCall;

    public DownloadHelper() {
        this(null);
    }

    @SuppressWarnings("WeakerAccess") // Public API.
    public DownloadHelper(DownloadListener2 listener) {
        this.listener = listener;

        OkHttpClient.Builder clientBuilder = createClientBuilder();
        clientBuilder.addInterceptor(new AdLoadCallback(this))
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Runs after the interceptor and timeout are set, so any option it sets again on the
        // builder replaces the value set above.
        HttpConfigUtils.configure(clientBuilder, AppContextHolder.getInstance().getContext());
        client = clientBuilder.build();
    }

    @Override
    public void onProgress(int progress) {
        if (null != listener) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onComplete() {
        if (null != listener) {
            listener.onComplete();
        }
    }

    @Override
    public void onError() {
        if (null != listener) {
            listener.onError();
        }
    }

    @Override
    public void onLength(long length) {
        if (null != listener) {
            listener.onLength(length);
        }
    }

    /**
     * Returns the body stream only for a successful response that has a body, and fires onLength
     * first; the length is -1 when the server does not declare it. A failed execute, including one
     * from cancel, is only logged and leaves response null, so it ends in the error branch with
     * onError and a null return.
     */
    private InputStream openStream(String downloadUrl) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();

        currentCall = client.newCall(request);
        Response response = null;
        try {
            response = currentCall.execute();
        } catch (IOException e) {
            YoliLog.warn(TAG, e.getMessage() == null ? "download file fail" : "download file fail :" + e.getMessage());
        }

        if (response != null && response.isSuccessful() && response.body() != null) {
            onLength(response.body().contentLength());
            return response.body().byteStream();
        } else {
            if (response != null && response.body() != null) {
                response.close();
            }
            onError();
        }

        return null;
    }

    /**
     * Uses the platform trust manager for both the TLS 1.2 SSLContext and the chain cleaner. Any
     * setup failure is rethrown unchecked, so the constructor throws.
     */
    public static OkHttpClient.Builder createClientBuilder() {
        try {
            final X509TrustManager trustManager = Util.platformTrustManager();
            final TrustManager[] trustManagers = new TrustManager[]{trustManager};
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.certificatePinner(new CertificatePinnerWrapper(new LinkedHashSet<>(), CertificateChainCleaner.get(trustManager), new CertificatePinner.Builder().build()));
            builder.hostnameVerifier(new HostnameVerifierWrapper(OkHostnameVerifier.INSTANCE));
            return builder;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Blocks on the network, so it must not run on the main thread. False means either the request
     * failed, in which case onError has fired, or the copy failed, which fires no listener event.
     */
    @WorkerThread
    public boolean downloadToFile(String downloadUrl, File output) {
        InputStream inputStream = openStream(downloadUrl);
        if (inputStream != null) {
            return DownloadFileUtils.writeToFile(inputStream, output);
        } else {
            return false;
        }
    }

    @WorkerThread
    public boolean downloadToStream(String downloadUrl, OutputStream outputStream) {
        InputStream inputStream = openStream(downloadUrl);
        if (inputStream != null) {
            return DownloadFileUtils.copyStream(inputStream, outputStream);
        } else {
            return false;
        }
    }

    /**
     * Cancels only the most recent call. A cancelled request makes openStream or the copy return
     * false, and the listener is cleared afterwards, so later events are dropped.
     */
    public void cancel() {
        if (currentCall != null) {
            currentCall.cancel();
        }
        clearListener();
    }

    public void clearListener() {
        listener = null;
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }
}
