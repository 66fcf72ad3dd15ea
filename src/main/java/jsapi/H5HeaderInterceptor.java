package jsapi;

import android.content.Context;

import org.json.JSONObject;

/** The bridge's hook that gives a web page the headers of the app's requests (the page's context and address in). */
public abstract class H5HeaderInterceptor {

    public abstract JSONObject getH5HeaderInfo(Context context, String url);
}
