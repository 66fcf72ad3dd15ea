/*
 * Describes an outgoing HTTP request: its URL, method such as GET or POST, headers, and an
 * optional typed body.
 */
package app.network4;

import androidx.annotation.NonNull;

import java.util.Map;

public interface HttpRequest
{
	String METHOD_GET = "GET";
	String METHOD_POST = "POST";

	@NonNull
	String getUrl();

	@NonNull
	String getMethod();

	@NonNull
	Map<String, String> getHeaders();

	String getContentType();

	String getContent();
}
