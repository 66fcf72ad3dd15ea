package imageapi;

import java.io.InputStream;

/** Entry point of the image loader: builds requests and serves raw cached streams. */
public interface LoaderFactory {
    RequestBuilder2 load(String url);

    InputStream load(String url, String tag);
}
