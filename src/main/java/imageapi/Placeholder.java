package imageapi;

import java.io.IOException;
import java.io.InputStream;

/** A local source of image data for a request; open() gives null when it holds none. */
public interface Placeholder {
    InputStream open() throws IOException;
}
