/*
 * Describes an outgoing request through getters: method, URL and headers are non-null, while
 * content type and body may be absent.
 */
package http;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * <pre>
 *
 *   请求接口
 *
 *   类名: HttpRequest
 *
 * </pre>
 */
public interface HttpRequest {

	String METHOD_GET = "GET";

	String METHOD_POST = "POST";

	@NonNull
	String getMethod();

	@NonNull
	String getUrl();

	String getContentType();

	String getContent();

	@NonNull
	Map<String, String> getHeaders();
}
