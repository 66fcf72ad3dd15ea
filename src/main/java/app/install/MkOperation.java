package app.install;

import android.content.Context;

import java.util.Map;

/**
 * The market channel ("mk"): the request's path goes to the market through MkHandler.
 */
public class MkOperation implements Operation {

    @Override
    public boolean shouldIntercept(Context context, Map<String, Object> request) {
        return MkHandler.checkAvailable(context, OapsRequest.from(request).getPath());
    }

    @Override
    public boolean handle(Context context, Map<String, Object> request) {
        return MkHandler.handle(context, OapsRequest.from(request).getPath());
    }
}
