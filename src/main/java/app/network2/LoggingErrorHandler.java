package app.network2;

import android.util.Log;

public class LoggingErrorHandler implements ErrorHandler {


    @Override
    public void onError(Exception error, String message) {
        Log.e("ReactiveNetwork", message, error);
    }
}
