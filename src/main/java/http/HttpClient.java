/*
 * Sends an HttpRequest and blocks until its HttpResponse arrives; meant for worker threads.
 */
package http;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

public interface HttpClient {

  @WorkerThread
  @NonNull
  HttpResponse execute(@NonNull HttpRequest request) throws IOException;
}
