package app.install;

import android.content.Context;

import java.util.Map;

/**
 * What a channel ("gc", "mk", "mk_op") does with a deep-link request: whether it takes the request
 * at all, and carrying it out.
 */
public interface Operation {

    boolean shouldIntercept(Context context, Map<String, Object> request);

    boolean handle(Context context, Map<String, Object> request);
}
