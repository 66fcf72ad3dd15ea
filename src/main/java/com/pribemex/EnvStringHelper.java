/*
 * Picks one of three encoded strings according to the environment code, which is read once from
 * EnvConstantManager, and returns it after decoding through UCCommonXor8Provider.
 */
package com.pribemex;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.env.EnvConstantManager;

public class EnvStringHelper {
    /**
     * Read once when the class is initialized, so later environment changes are not seen here.
     */
    public static final int env = EnvConstantManager.getInstance().ENV();
    public static String getEnvString() {
        String result;
        switch (env) {
            case 1:
                result = UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''|a|if%|m{|&\u007fifqgd&kge'");
                break;
            case 2:
            case 3:
                result = UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''|a|if%|m{|;&\u007fifqgd&kge'");
                break;
            // Code 0 and every unlisted code fall back to this string.
            case 0:
            default:
                result = UCCommonXor8Provider.getNormalStrByDecryptXOR8("`||x{2''|a|if&`mq|ix&kge'");
        }
        return result;
    }
}
