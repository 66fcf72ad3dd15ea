package app.base;

import java.util.Map;

import app.install.ParamKeys;

/**
 * View over a launch request's parameter map for the page it opens: its title ("name"), the
 * search keyword ("kw"), how long the host app may take (ms) and whether the host's defaults
 * apply.
 */
public class DefinitionCallback extends BaseParams {

    public static final String KEY_TITLE = ParamKeys.KEY_NAME;
    public static final String KEY_KEYWORD = ParamKeys.KEY_KW;
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_DEFAULT_ENABLED = "default_enabled";

    public DefinitionCallback(Map<String, Object> map) {
        super(map);
    }

    public static DefinitionCallback of(Map<String, Object> map) {
        return new DefinitionCallback(map);
    }

    public DefinitionCallback setTitle(String title) {
        return (DefinitionCallback) put(KEY_TITLE, title);
    }

    public String getTitle() {
        return getStringOr(KEY_TITLE, "");
    }

    public DefinitionCallback setKeyword(String keyword) {
        return (DefinitionCallback) put(KEY_KEYWORD, keyword);
    }

    public String getKeyword() {
        return getStringOr(KEY_KEYWORD, "");
    }

    public DefinitionCallback setTimeout(long timeout) {
        return (DefinitionCallback) put(KEY_TIMEOUT, timeout);
    }

    public long getTimeout() {
        return getLongOr(KEY_TIMEOUT, 0L);
    }

    public DefinitionCallback setDefaultEnabled(boolean enabled) {
        return (DefinitionCallback) put(KEY_DEFAULT_ENABLED, enabled);
    }

    public boolean isDefaultEnabled() {
        return getBooleanOr(KEY_DEFAULT_ENABLED, false);
    }
}
