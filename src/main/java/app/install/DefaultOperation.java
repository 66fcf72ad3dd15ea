package app.install;

import android.content.Context;

import java.util.Map;

/**
 * Channels with no host app of their own: nothing takes their requests.
 */
public class DefaultOperation implements Operation {

    @Override
    public boolean shouldIntercept(Context context, Map<String, Object> request) {
        return false;
    }

    @Override
    public boolean handle(Context context, Map<String, Object> request) {
        return false;
    }
}
