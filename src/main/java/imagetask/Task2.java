package imagetask;

import app.image2.ImageRequest;

/** One step of an image request, run in order on the engine's executor. */
public interface Task2 {
    /** The step's name, passed to the request's ProgressListener. */
    String getType();

    void run(ImageRequest request);
}
