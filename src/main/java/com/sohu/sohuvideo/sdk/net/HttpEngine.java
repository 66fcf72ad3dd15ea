/*
 * Performs a single GET through a newly created AdvancedHttpClient and returns the raw response
 * body stream, but only for status 200 with an entity. On any other status or on an exception, it
 * discards the entity, shuts down that client's connection manager and returns null, so callers
 * must treat null as failure. On success the stream stays open over the live client, and the
 * caller has to read and close it.
 */
package com.sohu.sohuvideo.sdk.net;

import android.content.Context;

import com.sohu.valsaro.sdk.util.LogManager;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/*
 * 封装 android http 引擎，供外部调用的工具类，使用 GET 方式请求
 */
public class HttpEngine {

	private static final String TAG = "HttpEngine";
	
	private static HttpEngine mInstance;
	
	public static synchronized HttpEngine getInstance() {
		
		if(mInstance == null) 
			mInstance = new HttpEngine();
		
		return mInstance;
	}
	
	private HttpEngine() {
		
	}
	
	/**
	 * 发起 Get 网络请求
	 * @param url: get 请求目标 url
	 * @param context: 当前上下文
	 * @return InputStream
	 */
	public InputStream executeForInputStream(String url, Context context) {
		LogManager.i(TAG, "get request ==================================>>");
		LogManager.i(TAG, url);
		LogManager.i(TAG, "<<================================== get request");
		InputStream is = null;
		
		DefaultHttpClient client = AdvancedHttpClient.createDefaultClient(context);
		if(null == client) {
			LogManager.i(TAG, "null == client");
			return null;
		}
		
		// A null url throws NullPointerException here, which is outside the try block.
		HttpGet httpGet = new HttpGet(url.trim());
		HttpResponse httpResponse = null;
		try {
			httpResponse = client.execute(httpGet);
			StatusLine status = httpResponse.getStatusLine();
			// The value -1 stands for a missing status line, which then falls into the failure
			// branch because it is not 200.
			int code = -1;
			if (status != null)
				code = status.getStatusCode();
			
			LogManager.i(TAG, "code : " + code);
			
			HttpEntity httpEntity = httpResponse.getEntity();
			
			if (code == HttpStatus.SC_OK && httpEntity != null) {
				is = httpEntity.getContent();
			} else {
				// Consuming the entity before the shutdown releases the connection that the unused
				// body still holds.
				if (httpEntity != null)
					httpEntity.consumeContent();
				client.getConnectionManager().shutdown();
			}
		} catch (Exception ex) {
			LogManager.e(TAG, ex.getMessage());
			// The exception is logged and swallowed, so the method returns null because is was
			// never assigned.
			client.getConnectionManager().shutdown();
		}
		
		return is;
	}
	
}
