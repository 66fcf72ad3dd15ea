/*
 * Adds shared headers to outgoing OkHttp requests. For requests that shouldIntercept accepts, it
 * merges header maps from CommonHeaders, AppHeaders, KeyHeaders and the config's extra headers. It
 * then adds each pair with a non-empty key and value, trimmed and value-encoded, before passing
 * the request on. Any exception while building headers is only logged, and the request proceeds
 * with whatever headers were added before it.
 */
package header;

import android.content.Context;

import com.platform.account.net.utils.EncodeUtils;
import com.platform.account.net.utils.StringUtils;

import interceptor2.BaseInterceptor;
import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import netconfig.RequestConfig;
import logging.Logger;
import headers.AppHeaders;
import headers.CommonHeaders;

/**
 * Describe: 添加通用请求头的拦截器
 */
public class HeaderInterceptor2 extends BaseInterceptor {

	private static final String TAG = "HeaderInterceptor";

	private final Context context;
	private final RequestConfig config;

	public HeaderInterceptor2(Context context, RequestConfig config) {
		this.context = context;
		this.config = config;
	}

	@NotNull
	@Override
	public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		// 不需要拦截的请求直接放行
		if (!shouldIntercept(request)) {
			Logger.info(TAG, "no need intercept");
			return chain.proceed(request);
		}
		try {
			// Merge order sets precedence: a key in a later map replaces the earlier value, so
			// extra headers override key, app and common headers.
			Map<String, String> ssoidHeader = CommonHeaders.getHeaders(context, config);
			Map<String, String> appsMap = AppHeaders.getHeaders(context, config);
			Map<String, String> keyMap = com.platform.account.net.utils.KeyHeaders.getHeaders(config);
			ssoidHeader.putAll(appsMap);
			ssoidHeader.putAll(keyMap);
			if (null != config && config.getExtraHeaders() != null){
				ssoidHeader.putAll(config.getExtraHeaders());
			}
			if (!ssoidHeader.isEmpty()) {
				Request.Builder requestBuilder = request.newBuilder();
				for (Map.Entry<String, String> entry : ssoidHeader.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					// Pairs with an empty key or value are dropped. addHeader appends, so a header
					// already on the request is kept alongside the new one rather than replaced.
					if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
						// The request is rebuilt after each add, so the last build carries every
						// header added in the loop.
						request = requestBuilder
								.addHeader(key.trim(), EncodeUtils.encodeHeaderValue(value.trim()))
								.build();
					}
				}
			}
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
		try {
			// Exceptions thrown by the rest of the chain are logged and rethrown as IOException,
			// the only checked exception intercept declares.
			return chain.proceed(request);
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			throw new IOException(e);
		}
	}

}
