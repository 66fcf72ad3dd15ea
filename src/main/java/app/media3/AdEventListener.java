package app.media3;

/** Failure of a dlna (cast) url request, with the source's error code. */
public interface AdEventListener {
    void onDlnaError(String errorCode);
}
