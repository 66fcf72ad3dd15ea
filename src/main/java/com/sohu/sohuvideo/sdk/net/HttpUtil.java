/*
 * Fetches a URL by HttpURLConnection GET, with 5-second connect and read timeouts, no caching and
 * redirects followed, and returns the body as text. Before reading, it records the HTTP status in
 * baseProtocol.responseCode, so a caller can tell an empty body from a non-200 reply. The body is
 * read only for status 200. Any other code, or an exception, yields the empty string or whatever
 * had been read so far. A null or empty url returns null, and the connection is disconnected in
 * finally.
 */
package com.sohu.sohuvideo.sdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.net.protocol.BaseProtocol;
import com.sohu.valsaro.sdk.util.LogManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

	private static final String TAG = "HttpUtil";

	private static final int CONNECTION_TIMEOUT = 5000;
	private static final int READ_TIMEOUT = 5000;

	/**
	 * 以 GET 方式请求 url，返回响应内容；url 为空时返回 null，出错时返回已读取的内容
	 */
	public static String doGet(Context context, String url, BaseProtocol baseProtocol) {
		LogManager.i(TAG, "doGet(), uri=" + url);

		if (TextUtils.isEmpty(url)) {
			LogManager.w(TAG, "doGet(), but uri is null");
			return null;
		}

		HttpURLConnection httpURLConnection = null;
		// Starting from an empty string rather than null means every path after the url check
		// returns a non-null string.
		String response = "";

		try {
			URL url1 = new URL(url);
			httpURLConnection = (HttpURLConnection) url1.openConnection();
			
			httpURLConnection.setRequestMethod("GET"); // 请求方式为GET
			httpURLConnection.setConnectTimeout(CONNECTION_TIMEOUT); // 链接超时为5秒
			httpURLConnection.setReadTimeout(READ_TIMEOUT);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setInstanceFollowRedirects(true);
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			httpURLConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			LogManager.i(TAG, "get request <----------------");
			LogManager.i(TAG, url);
			LogManager.i(TAG, "get request ---------------->");

			httpURLConnection.connect();

			// The status is stored before the 200 check so non-200 replies remain visible through
			// baseProtocol. A null baseProtocol throws here; the generic catch handles it, and the
			// method returns "".
			baseProtocol.responseCode = httpURLConnection.getResponseCode();

			if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
			
				// No charset is passed, so the bytes are decoded with the platform default; the
				// Charset request header does not change that.
				InputStreamReader isr = new InputStreamReader(httpURLConnection.getInputStream());
				
				BufferedReader br = new BufferedReader(isr);
	
				String line = null;
				// readLine strips line endings and each line gets "\n" back, so a body of "a\r\nb"
				// becomes "a\nb\n".
				while((line = br.readLine()) != null) {
					response += line + "\n";
				}
				
				isr.close();
				
			}
			
			LogManager.i(TAG, "get response <----------------");
			LogManager.i(TAG, url);
			LogManager.i(TAG, "responseCode=" + httpURLConnection.getResponseCode());
			LogManager.i(TAG, response);
			LogManager.i(TAG, "get response ---------------->");

		} catch (IOException e) {
			LogManager.i(TAG, " e ? " + e);
			LogManager.i(TAG, " e.getMessage() ? " + e.getMessage());
		} catch (Exception e) {
			LogManager.i(TAG, " e ? " + e);
			LogManager.i(TAG, " e.getMessage() ? " + e.getMessage());
		} finally {
			if(httpURLConnection != null) {
				// This runs on every path after the connection opens, including exceptions, and
				// releases the connection.
				httpURLConnection.disconnect();
			}
		}
		return response;

	}

}
