/*
 * Contract for following redirects after a client connects and for reporting the last Location
 * followed.
 */
package com.ixtavio.cmn.func.dl.base.http;

import android.content.Context;

public interface RedirectHandler {

    void handleRedirects(Context context, HttpClient client, String url, RequestHeaders headers);

    String getLocation();
}
