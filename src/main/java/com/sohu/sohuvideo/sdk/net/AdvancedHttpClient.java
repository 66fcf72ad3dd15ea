/*
 * Builds Apache HttpClient instances preset with 20-second connect and read timeouts, a 16 KB
 * socket buffer, stale-connection checking turned off, and an SDK user agent that carries the
 * Android release and the device model. createDefaultClient starts from createDefaultHttpParams.
 * When Connectivity reports a proxy with a non-empty host and a non-zero port, it also sets that
 * proxy as the default route.
 */
package com.sohu.sohuvideo.sdk.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.sohu.valsaro.sdk.util.LogManager;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class AdvancedHttpClient extends DefaultHttpClient {

	private static final String TAG = "AdvancedHttpClient";

	/**
	 * The value is in seconds; it is multiplied by 1000 to give the millisecond values that
	 * HttpConnectionParams expects.
	 */
	private static final int TIMEOUT = 20;
	
	private AdvancedHttpClient(final HttpParams params){
        super(params);
    }
	
	/**
	 * 根据当前网络的代理设置创建 http 客户端
	 */
	public static AdvancedHttpClient createDefaultClient(Context context){
        HttpParams httpParams = createDefaultHttpParams();
        
        String[] currentProxy = Connectivity.getInstance().getCurrentProxy(context);
        if(currentProxy != null) {
        	String host = currentProxy[0];
        	// Index 0 holds the host and index 1 holds the port as text; a non-numeric port makes
        	// Integer.valueOf throw NumberFormatException out of this method.
        	int port = Integer.valueOf(currentProxy[1]);
        	
        	LogManager.i(TAG, "found proxy, proxy: " + host + " port:" + port);
        	
        	// A proxy reported with an empty host or with port 0 is logged but ignored, so the
        	// client connects directly.
        	if(!TextUtils.isEmpty(host) && port != 0) {
                httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(host, port));
            }
        }
        
        return new AdvancedHttpClient(httpParams);
    }
	
	public static final HttpParams createDefaultHttpParams(){
		HttpParams params = new BasicHttpParams();
		// With stale checking off, a pooled connection is not probed before it is reused.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT * 1000);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 16 * 1024);
		
		String userAgent = "SohuPlayerSDK/6.0.8 (Android " + Build.VERSION.RELEASE + "; "  + Build.MODEL + ")";
		LogManager.i(TAG, "userAgent = " + userAgent);
        HttpProtocolParams.setUserAgent(params, userAgent);
		
		return params;
	}

	
}
