/*
 * Closeable HTTP response exposing status, headers, charset and a body stream, with helpers that
 * count any 2xx code as success and read the body as text.
 */
package app.network4;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Map;

public interface HttpResponse2 extends Closeable
{
	String HEADER_CONTENT_TYPE = "Content-Type";
	String HEADER_CONTENT_ENCODING = "Content-Encoding";
	String HEADER_CONTENT_LENGTH = "Content-Length";

	String url();

	int statusCode();

	String message();

	Map<String, String> headers();

	String header(String name);

	String charsetName();

	long contentLength();

	InputStream byteStream() throws IOException;

	default boolean isSuccessful()
	{
		int code = statusCode();
		return code >= 200 && code < 300;
	}

	default String readString() throws IOException
	{
		try(InputStream is = byteStream())
		{
			// Decodes with the response's charsetName and appends a newline after each line, so
			// every line ending becomes \n and a non-empty body always ends with one.
			try(InputStreamReader isr = new InputStreamReader(is, Charset.forName(charsetName())); BufferedReader br = new BufferedReader(isr))
			{
				StringBuilder sb = new StringBuilder();
				String line;
				while((line = br.readLine()) != null)
				{
					sb.append(line).append("\n");
				}
				return sb.toString();
			}
		}
	}
}
