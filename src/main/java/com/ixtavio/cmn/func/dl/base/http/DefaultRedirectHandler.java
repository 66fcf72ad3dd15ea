/*
 * Follows HTTP redirects for a client that has already connected. Each hop closes the previous
 * response, reads its Location and connects a fresh MixNetHttpClient there with the same request
 * headers. If a redirect ended in success and the client is a DelegatingHttpClient, the last hop
 * becomes its override, so later reads come from the redirected response; otherwise that hop is
 * closed. The last Location followed stays readable through getLocation.
 */
package com.ixtavio.cmn.func.dl.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.func.dl.base.exception.DlException;
import com.ixtavio.cmn.func.dl.base.utils.HttpUtils;

public class DefaultRedirectHandler implements RedirectHandler {
    private String location;

    @Override
    public void handleRedirects(Context context, HttpClient client,
                                String url, RequestHeaders headers) {
        LogTool.i("RedirectHandler", "RedirectHandler process ,url=" + url);
        // Reset on each call, so getLocation returns "" when the first response was not a
        // redirect.
        location = "";
        // Clears any earlier override so the response code below is read from the base client.
        if (client instanceof DelegatingHttpClient) {
            ((DelegatingHttpClient) client).setOverrideClient(null);
        }
        int responseCode = client.getResponseCode();
        int tries = 0;
        HttpClient currentClient = client;
        while (isRedirectCode(responseCode)) {
            // 断开流
            currentClient.close();
            // At most five redirects are followed; a sixth redirect response throws DlException
            // 1002 after its stream is closed.
            if (++tries > 5) {
                throw sneakyThrow(new DlException(1002));
            }
            // 获取Location
            location = getLocationHeader(currentClient);
            // Each hop uses a new MixNetHttpClient whatever the client's own type. Headers set
            // through setHeader on the original client are not carried over; only those in headers
            // are.
            currentClient = new MixNetHttpClient();
            currentClient.connect(context, location, headers);
            // 获取Response code
            responseCode = currentClient.getResponseCode();
        }
        // 进行赋值重定向客户端
        if (!TextUtils.isEmpty(location)
                && HttpUtils.isSuccessful(responseCode)
                && client instanceof DelegatingHttpClient) {
            ((DelegatingHttpClient) client).setOverrideClient(currentClient);
        } else if (currentClient != client) {
            // A failed final hop, or a redirect whose client cannot take an override, is closed
            // here; the original client was already closed on the first pass of the loop.
            currentClient.close();
        }
    }

    @Override
    public String getLocation() {
        return location;
    }

    /**
     * 获取重定向url
     */
    public static String getLocationHeader(HttpClient client) {
        String location = client.getHeader("Location");
        // A null or "" Location (MixNetHttpClient returns "" for a missing header) throws.
        if (TextUtils.isEmpty(location)) {
            throw sneakyThrow(new DlException(1002));
        }
        return location;
    }

    /**
     * 304 and 305 are not treated as redirects, so they end the loop like any other code.
     */
    public boolean isRedirectCode(int code) {
        // 300, 301, 302, 303, 307, and 308
        switch (code) {
            case 301:
            case 302:
            case 303:
            case 300:
            case 307:
            case 308:
                return true;
            default:
                return false;
        }
    }

    // Rethrows the exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end; the method never returns.
        throw (T) thrown;
    }
}
