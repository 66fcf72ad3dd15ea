/*
 * Exposes a received response as status, headers and a body stream; readBody decodes that stream
 * using charsetName, and isSuccessful is derived from statusCode. Being Closeable, callers close
 * it when done.
 */
package http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;

public interface HttpResponse extends Closeable {

  String HEADER_CONTENT_TYPE      = "Content-Type";
  String HEADER_CONTENT_ENCODING  = "Content-Encoding";
  String HEADER_CONTENT_LENGTH    = "Content-Length";

  int statusCode();

  String header(String name);

  Map<String, String> headers();

  String contentType();

  String charsetName();

  long contentLength();

  /**
   * Reads the whole body line by line, each line followed by a newline.
   */
  default String readBody() throws IOException {
    // Closing the reader chain also closes the stream from byteStream; Charset.forName throws if
    // charsetName is null or unknown.
    try (InputStream bs = byteStream();
        InputStreamReader isr = new InputStreamReader(bs, Charset.forName(charsetName()));
        BufferedReader br = new BufferedReader(isr)) {
      StringBuilder sb = new StringBuilder();
      String line;
      while ((line = br.readLine()) != null) {
        // readLine strips line endings, so each line gains a single newline, e.g. "a\r\nb" becomes
        // "a\nb\n".
        sb.append(line).append("\n");
      }
      return sb.toString();
    }
  }

  /**
   * Returns a byte stream of the body.
   */
  InputStream byteStream() throws IOException;

  String message();

  default boolean isSuccessful() {
    int code = statusCode();
    // Only codes 200 through 299 count as success.
    return code >= 200 && code < 300;
  }
}
