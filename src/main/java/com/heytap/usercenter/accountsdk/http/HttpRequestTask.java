package com.heytap.usercenter.accountsdk.http;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.platform.usercenter.tools.device.OpenIDHelper;

import java.io.IOException;
import java.util.Map;

@Deprecated
public class HttpRequestTask extends AsyncTask<String, Void, UCBaseResult> {
    private final UCRequestCallBack callback;
    private Context context;
    private Map<String, String> headers;
    private String method;
    private String url;

    public HttpRequestTask(Context context, String method, UCRequestCallBack requestCallBack, String url,
            Map<String, String> headers) {
        this.callback = requestCallBack;
        this.url = url;
        this.context = context;
        this.headers = headers;
        this.method = method;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onPostExecute(UCBaseResult result) {
        super.onPostExecute(result);
        UCRequestCallBack requestCallBack = this.callback;
        if (requestCallBack != null) {
            requestCallBack.onReqFinish(result);
        }
    }

    @Override
    public UCBaseResult doInBackground(String... params) {
        try {
            this.headers.putAll(OpenIDHelper.getOpenIdHeader(this.context.getApplicationContext()));
            byte[] responseBytes;
            if ("GET".equalsIgnoreCase(this.method)) {
                responseBytes = Base64Utils.get(this.url, this.headers);
            } else {
                responseBytes = Base64Utils.post(this.url, params[0], this.headers);
            }
            UCRequestCallBack requestCallBack = this.callback;
            if (requestCallBack != null) {
                return (UCBaseResult) requestCallBack.onReqLoading(responseBytes);
            }
        } catch (IllegalStateException e) {
            Log.e("", "UCHttpTask doInBackground exception: " + e.getMessage());
        } catch (IOException e) {
            Log.e("", "UCHttpTask doInBackground exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e("", "UCHttpTask doInBackground exception: " + e.getMessage());
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        UCRequestCallBack requestCallBack = this.callback;
        if (requestCallBack != null) {
            requestCallBack.onReqStart();
        }
    }
}
