package imageapi;

/** Hears how an image load ended. */
public interface ImageListener {
    void onSuccess(ImageResponse response);

    void onError(int code, String message, Throwable throwable);
}
