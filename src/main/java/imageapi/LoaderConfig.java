package imageapi;

import java.util.Collection;
import java.util.concurrent.ExecutorService;

/** What an image engine runs on: its worker executor, byte caches and stream loaders. */
public interface LoaderConfig {
    ExecutorService getExecutorService();

    Collection<BytesCache> getBytesCaches();

    Collection<StreamLoader> getStreamLoaders();
}
