package imageapi;

/** The result of a load: a Bitmap, or the raw bytes in RAW mode. */
public class ImageResponse {
    private Object result;

    public ImageResponse(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
