/*
 * Typed accessors over link-related keys of a parameter map. Each getter reads a short key ("t",
 * "u", "hb", "wtic", "long_click") and turns a NotContainsKeyException into a default of "", 0 or
 * false. Each setter writes the same key and casts put's result back to LinkParams so calls can
 * chain. The "hb" value is URI-encoded on write and decoded on read, so it round-trips.
 */
package app.base;

import android.net.Uri;

import com.cdo.oaps.exception.NotContainsKeyException;

import java.util.Map;

public class LinkParams extends BaseParams {

    public LinkParams(Map<String, Object> map) {
        super(map);
    }

    public static LinkParams create(Map<String, Object> map) {
        return new LinkParams(map);
    }

    public boolean isLongClick() {
        try {
            return getBoolean("long_click");
        } catch (NotContainsKeyException e) {
            return false;
        }
    }

    public String getHb() {
        try {
            // Example: setHb("a b") stores "a%20b", and this getter returns "a b" again.
            return Uri.decode((String) getOrThrow("hb"));
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public String getTitle() {
        try {
            return (String) getOrThrow("t");
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public String getUrl() {
        try {
            String value = (String) getOrThrow("u");
            // Only values that are not full URIs are decoded
            if (!value.contains("://")) {
                value = Uri.decode(value);
            }

            return value;
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    private static final String wticKey = "wtic";

    public int getWtic() {
        try {
            return getInt(wticKey);
        } catch (NotContainsKeyException e) {
            return 0;
        }
    }

    public LinkParams setLongClick(boolean isLongClick) {
        return (LinkParams) put("long_click", isLongClick);
    }

    public LinkParams setHb(String hb) {
        return (LinkParams) put("hb", Uri.encode(hb));
    }

    public LinkParams setTitle(String title) {
        return (LinkParams) put("t", title);
    }

    public LinkParams setUrl(String url) {
        return (LinkParams) put("u", url);
    }

    public LinkParams setWtic(int wtic) {
        return (LinkParams) put(wticKey, wtic);
    }

}
