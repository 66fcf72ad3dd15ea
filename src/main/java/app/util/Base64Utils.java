package app.util;

import com.apm.insight.l.q_2;

import app.upload.EventUploader;

/** The upload task's result callback: it logs whether the upload went through. */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static EventUploader.Callback getCallback() {
        return success -> q_2.a("[UploadTask] upload " + (success ? "done" : "failed"));
    }
}
