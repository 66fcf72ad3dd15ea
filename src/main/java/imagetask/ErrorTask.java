package imagetask;

import app.image2.ImageRequest;

import imageapi.ImageListener;

/** Ends a request with an error: tells the request's listener the code, message and cause. */
public class ErrorTask implements Task2 {
    private final int code;
    private final String message;
    private final Throwable throwable;

    public ErrorTask(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String getType() {
        return "error";
    }

    @Override
    public void run(ImageRequest request) {
        ImageListener listener = request.getListener();
        if (listener != null) {
            listener.onError(code, message, throwable);
        }
    }
}
