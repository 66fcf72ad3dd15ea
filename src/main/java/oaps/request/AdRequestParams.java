/*
 * Typed accessors over a parameter map holding four ad-request keys. Each getter reads through the
 * inherited getInt or getOrThrow and returns a fixed default when the key is absent. Each setter
 * writes through put and casts the result back to AdRequestParams so calls can be chained.
 */
package oaps.request;

import com.cdo.oaps.exception.NotContainsKeyException;

import params.DefinitionCallback;

import java.util.Map;

public class AdRequestParams extends DefinitionCallback {
    /** Define: Constants. */
    private static final String KEY_DTP = "dtp";
    private static final String KEY_DSP = "dsp";
    private static final String KEY_DADA = "dada";
    private static final String KEY_DMC = "dmc";

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;

    public AdRequestParams(Map<String, Object> map) {
        super(map);
    }

    /**
     * @CMD - create a new instance of AdRequestParams.
     */
    public static AdRequestParams create(Map<String, Object> map) {
        return new AdRequestParams(map);
    }

    /**
     * Enabled unless the stored value differs from 1; a missing key counts as enabled.
     */
    public boolean isDadaEnabled() {
        boolean enabled = true;
        try {
            // setDada(false) stores 0, which reads back here as false.
            enabled = (STATE_ONE == getInt(KEY_DADA));
        } catch (NotContainsKeyException e) {
            // UNHANDLED
        }
        return enabled;
    }

    public int getDmc() {
        // When the key is absent, STATE_TWO (2) is returned.
        int dmc = STATE_TWO;
        try {
            dmc = getInt(KEY_DMC);
        } catch (NotContainsKeyException e) {
            // UNHANDLED
        }
        return dmc;
    }


    public int getDtp() {
        // When the key is absent, -1 is returned.
        int dtp = -1;
        try {
            dtp = getInt(KEY_DTP);
        } catch (NotContainsKeyException e) {
            // UNHANDLED
        }
        return dtp;
    }

    public String getDsp() {
        String dsp = "";
        try {
            // A stored value that is not a String throws ClassCastException, which this catch does
            // not handle.
            dsp = (String)getOrThrow(KEY_DSP);
        } catch (NotContainsKeyException e) {
            // UNHANDLED
        }
        return dsp;
    }
    
    public AdRequestParams setDada(boolean enabled) {
        // The boolean is stored as int 1 or 0 so that isDadaEnabled can read it back with getInt.
        return (AdRequestParams) put(KEY_DADA, enabled ? STATE_ONE : 0);
    }

    public AdRequestParams setDmc(int state) {
        return (AdRequestParams) put(KEY_DMC, state);
    }

    public AdRequestParams setDtp(int dtp) {
        return (AdRequestParams) put(KEY_DTP, dtp);
    }
    public AdRequestParams setDsp(String dsp) {
        return (AdRequestParams) put(KEY_DSP, dsp);
    }
}
