// Stand-in for the account SDK network library's AppHeaders (not in the tree, served by no registry):
// the library's App request headers. Their names and values are the library's and appear
// nowhere in the tree, so the stand-in adds none (an empty map the caller may add to).
package headers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import netconfig.RequestConfig;

public final class AppHeaders {

    private AppHeaders() {
    }

    public static Map<String, String> getHeaders(Context context, RequestConfig config) {
        return new HashMap<>();
    }
}
