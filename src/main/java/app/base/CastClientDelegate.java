package app.base;

import java.util.Map;

/**
 * View over a launch request's parameter map that holds the caller's tag information
 * ("tag_info"); it reads as "" when absent.
 */
public class CastClientDelegate extends BaseParams {

    public static final String KEY_TAG_INFO = "tag_info";

    public CastClientDelegate(Map<String, Object> map) {
        super(map);
    }

    public static CastClientDelegate of(Map<String, Object> map) {
        return new CastClientDelegate(map);
    }

    public CastClientDelegate setTagInfo(String tagInfo) {
        return (CastClientDelegate) put(KEY_TAG_INFO, tagInfo);
    }

    public String getTagInfo() {
        return getStringOr(KEY_TAG_INFO, "");
    }
}
