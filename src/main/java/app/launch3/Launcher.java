package app.launch3;

import android.content.Context;

/** Wakes the partner video app one way (AliveModel holds one for each way); failures go to the caller. */
public interface Launcher {

    void launch(Context context) throws Exception;
}
