/*
 * Reads and writes the "tp" type string of a parameter map. getType returns "" when the key is
 * absent, and setType returns its result typed as BaseParams rather than TypeParams.
 */
package app.base;

import com.cdo.oaps.exception.NotContainsKeyException;

import java.util.Map;

public class TypeParams extends BaseParams{

    public TypeParams(Map<String, Object> map) {
        super(map);
    }

    public static TypeParams create(Map<String, Object> map) {
        return new TypeParams(map);
    }

    public String getType() {
        try {
            return (String) getOrThrow("tp");
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public BaseParams setType(String type) {
        return (BaseParams) put("tp", type);
    }
}
