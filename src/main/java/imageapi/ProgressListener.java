package imageapi;

/** Told before and after each step (task type) of a request runs. */
public interface ProgressListener {
    void onStart(String type, Request2 request);

    void onFinish(String type, Request2 request);
}
