package imagesource;

import imageapi.Placeholder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The local sources a request can read its image from. */
public final class ImageSources {
    private static final Placeholder EMPTY = new Placeholder() {
        @Override
        public InputStream open() {
            return null;
        }
    };

    private ImageSources() {
    }

    /** Reads the image from a file. */
    public static Placeholder fromFile(final File file) {
        return new Placeholder() {
            @Override
            public InputStream open() throws IOException {
                return new FileInputStream(file);
            }
        };
    }

    /** No local data: the request loads its url instead. */
    public static Placeholder empty() {
        return EMPTY;
    }
}
