/*
 * Holds four content provider authority strings, each available both as a public constant and
 * through a static getter.
 */
package app.elrora;

public class ProviderAuthorities {
    public static final String appPlatformAuthority = "com.heytap.appplatform";
    public static final String masterProviderAuthority = "com.heytap.appplatform.master.provider";
    public static final String prinodorExtBinderAuthority = "com.heytap.prinodor.ext_binder";
    public static final String prinodorBinderAuthority = "com.heytap.prinodor.binder";

    /**
     * Each getter returns the same literal as its matching constant but typed as Object, so
     * callers must cast to String; editing a constant does not change what its getter returns.
     */
    public static Object getAppPlatformAuthority() {
        return "com.heytap.appplatform";
    }

    public static Object getPrinodorBinderAuthority() {
        return "com.heytap.prinodor.binder";
    }

    public static Object getPrinodorExtBinderAuthority() {
        return "com.heytap.prinodor.ext_binder";
    }

    public static Object getMasterProviderAuthority() {
        return "com.heytap.appplatform.master.provider";
    }
}
