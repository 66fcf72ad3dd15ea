/*
 * Typed view over a request map for the oaps keys scheme, host, path and version. Setters write
 * into the wrapped map and return the view for chaining; getters return "" or -1 when the key is
 * absent.
 */
package app.install;

import com.cdo.oaps.exception.NotContainsKeyException;

import app.base.WeakParamMap;

import java.util.Map;

public class OapsRequest extends WeakParamMap {

    /**
     * Keys under which UriParser.parseUri stores the URI parts and from which buildUri rebuilds
     * the URI prefix.
     */
    public static final String KEY_SCHEME = "scheme"; // protocol scheme
    public static final String KEY_HOST = "host"; //protocol host name
    public static final String KEY_PATH = "path"; // protocol path

    public static final String KEY_VERSION_NAME = "oaps_version_name"; // oaps version name
    public static final String KEY_VERSION_CODE = "oaps_version_code"; // oaps version code
    public static final int VERSION_CODE_313 = 313;
    public static final int VERSION_CODE_316 = 316;

    public OapsRequest(Map<String, Object> request) {
        super(request);
    }

    public static OapsRequest from(Map<String, Object> request) {
        return new OapsRequest(request);
    }

    public final OapsRequest setScheme(String scheme) {
        return (OapsRequest) super.put(KEY_SCHEME, scheme);
    }

    public final String getScheme() {
        try {
            // getOrThrow signals a missing key with NotContainsKeyException, which becomes an
            // empty string here; a value of another type fails the String cast instead.
            return (String) this.getOrThrow(KEY_SCHEME);
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public final OapsRequest setHost(String host) {
        return (OapsRequest) super.put(KEY_HOST, host);
    }

    public final String getHost() {
        try {
            return (String) this.getOrThrow(KEY_HOST);
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public final OapsRequest setPath(String path) {
        return (OapsRequest) super.put(KEY_PATH, path);
    }

    public final String getPath() {
        try {
            return (String) this.getOrThrow(KEY_PATH);
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public final OapsRequest setVersionCode(int versionCode) {
        return (OapsRequest) super.put(KEY_VERSION_CODE, versionCode);
    }

    public final int getVersionCode() {
        try {
            // A missing key gives -1, which callers can tell apart from a stored code. The cast
            // unboxes an Integer, which is what setVersionCode stores.
            return (int) this.getOrThrow(KEY_VERSION_CODE);
        } catch (NotContainsKeyException e) {
            return -1;
        }
    }

    public final OapsRequest setVersionName(String versionName) {
        return (OapsRequest) super.put(KEY_VERSION_NAME, versionName);
    }

    public final String getVersionName() {
        try {
            return (String) this.getOrThrow(KEY_VERSION_NAME);
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

}
