// Stands in for the account network library's common header set (headers.CommonHeaders, not in
// the tree, served by no registry; nothing in the tree names its headers): no headers are added,
// an empty map the caller adds the other sets to.
package headers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import netconfig.RequestConfig;

public class CommonHeaders {

    public static Map<String, String> build(Context context, RequestConfig config) {
        return new HashMap<>();
    }

    public static Map<String, String> getHeaders(Context context, RequestConfig config) {
        return build(context, config);
    }
}
