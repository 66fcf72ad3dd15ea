/*
 * Transforms an outgoing request, returning it or a non-null replacement.
 */
package app.network4;

import androidx.annotation.NonNull;

public interface RequestInterceptor
{
	@NonNull
	HttpRequest intercept(@NonNull HttpRequest request);
}
