/*
 * Performs a request on a worker thread, returning a non-null response or throwing IOException.
 */
package app.network4;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

public interface HttpFetcher
{
	@WorkerThread
	@NonNull
	HttpResponse2 fetch(@NonNull HttpRequest request) throws IOException;
}
