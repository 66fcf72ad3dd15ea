package com.ixtavio.cmn.jsapi.safe.base.api;

/**
 * Decides whether a web page may call a JS API, and how the API is invoked.
 */
public interface IJsApiPermissionChecker {

    /**
     * Whether the page at {@code url} may call {@code method}.
     *
     * @param isSubSite true when the check must also cover the page's sub-sites (strict mode)
     */
    boolean checkPermission(String url, String method, boolean isSubSite);

    /**
     * How {@code method} is invoked (0 when nothing particular is configured for it).
     */
    int getApiInvokeType(String method);
}
