// Stands in for the account network library's app header set (headers.AppHeaders, not in the
// tree, served by no registry; nothing in the tree names its headers): no headers are added.
package headers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import netconfig.RequestConfig;

public class AppHeaders {

    public static Map<String, String> build(Context context, RequestConfig config) {
        return new HashMap<>();
    }

    public static Map<String, String> getHeaders(Context context, RequestConfig config) {
        return build(context, config);
    }
}
