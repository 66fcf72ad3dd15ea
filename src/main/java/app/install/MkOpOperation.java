package app.install;

import android.content.Context;

import java.util.Map;

/**
 * The op-market channel ("mk_op"): the request's path goes to that market through MkOpHandler.
 */
public class MkOpOperation implements Operation {

    @Override
    public boolean shouldIntercept(Context context, Map<String, Object> request) {
        return MkOpHandler.checkAvailable(context, OapsRequest.from(request).getPath());
    }

    @Override
    public boolean handle(Context context, Map<String, Object> request) {
        return MkOpHandler.handle(context, OapsRequest.from(request).getPath());
    }
}
