/*
 * Wraps a string-keyed parameter map and reads or writes two integer entries, "tp" and "abk",
 * through the getInt and put calls inherited from BaseParams. The getters turn a missing key into
 * a default value instead of throwing. The setters return this same type, so calls can be chained.
 */
package app.alnero;

import com.cdo.oaps.exception.NotContainsKeyException;

import app.base.BaseParams;

import java.util.Map;

public class OapsParams extends BaseParams {

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;

    public static final String FLAG_ON = "1";
    public static final String FLAG_OFF = "0";

    public OapsParams(Map<String, Object> map) {
        super(map);
    }

    public static OapsParams fromMap(Map<String, Object> map) {
        return new OapsParams(map);
    }

    /**
     * A missing "tp" key, reported as NotContainsKeyException, gives -1, which tells an absent
     * type apart from any stored value.
     */
    public int getType() {
        try {
            return getInt("tp");
        } catch (NotContainsKeyException e) {
            return -1;
        }
    }

    /**
     * Unlike getType, a missing "abk" key falls back to 0.
     */
    public int getAbk() {
        try {
            return getInt("abk");
        } catch (NotContainsKeyException e) {
            return 0;
        }
    }

    /**
     * Casts the result of put back to OapsParams so setters can be chained.
     */
    public OapsParams setAbk(int i) {
        return (OapsParams) put("abk", i);
    }

    public OapsParams setType(int i) {
        return (OapsParams) put("tp", i);
    }
}
