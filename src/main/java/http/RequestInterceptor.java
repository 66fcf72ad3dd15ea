package http;

import androidx.annotation.NonNull;

/**
 * <pre>
 *
 *   请求拦截器
 *
 *   类名: RequestInterceptor
 *
 * </pre>
 */
public interface RequestInterceptor {

	/**
	 * 拦截请求
	 *
	 * @param request 请求信息
	 * @return 新的请求信息
	 */
	@NonNull
	HttpRequest intercept(@NonNull HttpRequest request);
}
