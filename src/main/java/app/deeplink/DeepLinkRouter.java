/*
 * Maps deep links to a market channel and passes them to that channel's handler. resolveChannel
 * folds "mk" and "mk_op" into whichever market package the device can serve. The dispatch methods
 * apply it to a parsed parameter map before asking OperationFactory for an operation. routeUri and
 * routeHostPath pick GcHandler, MkHandler or MkOpHandler directly from the host and path.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import app.base.BaseParams;
import app.install.AppVersionChecker;
import app.install.GcHandler;
import app.install.MkHandler;
import app.install.MkOpHandler;
import app.install.OapsRequest;
import app.install.OperationFactory;
import app.install.UriParser;

import app.util.PackageNames;

/**
 * Routes deep links to the handler of their channel ("gc", "mk" or "mk_op").
 */
public class DeepLinkRouter {

    /**
     * Resolves "mk" and "mk_op" to "mk_op" when only the op market package is installed,
     * otherwise to "mk". Other channels are returned unchanged.
     */
    public static String resolveChannel(Context context, String channel) {
        // A null or empty channel skips every check and is returned unchanged by the final line.
        if (!TextUtils.isEmpty(channel)) {
            if ("mk".equals(channel) || "mk_op".equals(channel)) {
                // The op package is chosen only when both regular market packages are absent, so a
                // request for "mk_op" on a device with getMkPackage() installed resolves to "mk".
                if (!AppVersionChecker.isPackageInstalled(context, PackageNames.getMkPackage())
                        && !AppVersionChecker.isPackageInstalled(context, PackageNames.getMkPackageAlt())
                        && AppVersionChecker.isPackageInstalled(context, PackageNames.getMkOpPackage())) {
                    return "mk_op";
                } else {
                    return "mk";
                }
            }
        }
        return channel;
    }

    public static boolean dispatchCheck(Context context, Map<String, Object> uriParams) {
        // The host is resolved and set before OapsRequest.from reads the map, so the host used to
        // pick an operation can reflect the resolved channel; dispatchExecute repeats this step
        // but calls handle instead of shouldIntercept.
        BaseParams.from(uriParams).setHost(resolveChannel(context, BaseParams.from(uriParams).getHost()));
        OapsRequest req = OapsRequest.from(uriParams);
        return OperationFactory.create(req.getHost()).shouldIntercept(context, uriParams);
    }

    public static boolean dispatchExecute(Context context, Map<String, Object> uriParams) {
        BaseParams.from(uriParams).setHost(resolveChannel(context, BaseParams.from(uriParams).getHost()));
        OapsRequest req = OapsRequest.from(uriParams);
        return OperationFactory.create(req.getHost()).handle(context, uriParams);
    }

    /**
     * Parses the URI and routes by its host and path.
     */
    public static boolean routeUri(Context context, String uriString) {
        String host = null;
        String path = null;
        // A parse failure, including NullPointerException from a null string, is logged and leaves
        // host and path null; routeHostPath then matches nothing and returns false.
        try {
            Uri uri = Uri.parse(uriString);
            host = uri.getHost();
            path = uri.getPath();
        } catch (Throwable e) {
            Logger2.logError(e);
        }
        return routeHostPath(context, host, path);
    }

    /**
     * Routes directly by host and path.
     */
    public static boolean routeHostPath(Context context, String host, String path) {
        // "gc" is checked before resolution, and any host other than gc, mk or mk_op falls through
        // to false.
        if ("gc".equals(host)) {
            return GcHandler.handle(context, path);
        }
        String resolved = resolveChannel(context, host);
        if ("mk".equals(resolved)) {
            return MkHandler.handle(context, path);
        }
        if ("mk_op".equals(resolved)) {
            return MkOpHandler.handle(context, path);
        }
        return false;
    }

    public static boolean checkChannel(Context context, String deepLink) {
        return dispatchCheck(context, UriParser.parseUri(deepLink));
    }

    public static boolean executeChannel(Context context, String deepLink) {
        return dispatchExecute(context, UriParser.parseUri(deepLink));
    }
}
