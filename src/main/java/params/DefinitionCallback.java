package params;

import android.net.Uri;

import java.util.Map;

import app.base.TypeParams;

/**
 * The params of a market download request, kept in the request's map: what to download (url,
 * package), how to show it (title, icon, description, label, category, tag, remark) and how to
 * queue it (priority, level, extra). Texts that go into the oaps uri are uri-encoded like
 * ChannelParams does, and decoded again by the getters.
 */
public class DefinitionCallback extends TypeParams {
    public static final String KEY_URL = "u";
    public static final String KEY_PKG = "pkg";
    public static final String KEY_TITLE = "name";
    public static final String KEY_FILE_NAME = "fn";
    public static final String KEY_ICON_URL = "icon";
    public static final String KEY_PRIORITY = "pri";
    public static final String KEY_EXTRA = "ext";
    public static final String KEY_CATEGORY = "cat";
    public static final String KEY_LABEL = "lb";
    public static final String KEY_TAG = "tag";
    public static final String KEY_LEVEL = "lv";
    public static final String KEY_REMARK = "rmk";

    public DefinitionCallback(Map<String, Object> map) {
        super(map);
    }

    private String getDecoded(String key) {
        String value = getStringOr(key, "");
        return value.isEmpty() ? value : Uri.decode(value);
    }

    private DefinitionCallback putEncoded(String key, String value) {
        return (DefinitionCallback) put(key, value == null ? null : Uri.encode(value));
    }

    public DefinitionCallback setUrl(String url) {
        return putEncoded(KEY_URL, url);
    }

    public String getUrl() {
        return getDecoded(KEY_URL);
    }

    public DefinitionCallback setPackageName(String packageName) {
        return (DefinitionCallback) put(KEY_PKG, packageName);
    }

    public String getPackageName() {
        return getStringOr(KEY_PKG, "");
    }

    /** Same entry as getPackageName. */
    public String getPkgName() {
        return getPackageName();
    }

    public DefinitionCallback setTitle(String title) {
        return putEncoded(KEY_TITLE, title);
    }

    public String getTitle() {
        return getDecoded(KEY_TITLE);
    }

    public DefinitionCallback setFileName(String fileName) {
        return putEncoded(KEY_FILE_NAME, fileName);
    }

    public String getFileName() {
        return getDecoded(KEY_FILE_NAME);
    }

    public DefinitionCallback setIconUrl(String iconUrl) {
        return putEncoded(KEY_ICON_URL, iconUrl);
    }

    public String getIconUrl() {
        return getDecoded(KEY_ICON_URL);
    }

    public DefinitionCallback setPriority(int priority) {
        return (DefinitionCallback) put(KEY_PRIORITY, priority);
    }

    public int getPriority() {
        return getIntOr(KEY_PRIORITY, 0);
    }

    public DefinitionCallback setExtra(String extra) {
        return putEncoded(KEY_EXTRA, extra);
    }

    public String getExtra() {
        return getDecoded(KEY_EXTRA);
    }

    public DefinitionCallback setCategory(String category) {
        return putEncoded(KEY_CATEGORY, category);
    }

    public String getCategory() {
        return getDecoded(KEY_CATEGORY);
    }

    public DefinitionCallback setLabel(String label) {
        return putEncoded(KEY_LABEL, label);
    }

    public String getLabel() {
        return getDecoded(KEY_LABEL);
    }

    public DefinitionCallback setTag(String tag) {
        return putEncoded(KEY_TAG, tag);
    }

    public String getTag() {
        return getDecoded(KEY_TAG);
    }

    public DefinitionCallback setLevel(int level) {
        return (DefinitionCallback) put(KEY_LEVEL, level);
    }

    public int getLevel() {
        return getIntOr(KEY_LEVEL, 0);
    }

    public DefinitionCallback setRemark(String remark) {
        return putEncoded(KEY_REMARK, remark);
    }

    public String getRemark() {
        return getDecoded(KEY_REMARK);
    }
}
