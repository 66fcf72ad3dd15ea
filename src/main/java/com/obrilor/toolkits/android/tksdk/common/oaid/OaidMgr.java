/*
 * Picks a per-manufacturer OAID reader from Build.MANUFACTURER and then reads the identifier
 * through it. isSupported must run before getOaid, because it is the only place oaidBaseLine is
 * set, and getOaid returns "" while that field is null. The class is a singleton from getInstance,
 * and each isSupported call replaces the one stored reader without locking. Exceptions in either
 * method are swallowed, giving "" or false.
 */
package com.obrilor.toolkits.android.tksdk.common.oaid;

import android.content.Context;
import android.os.Build;

public class OaidMgr {
    private static OaidMgr instance = new OaidMgr();

    private OaidBaseLine oaidBaseLine = null;

    private OaidMgr() {
    }

    /**
     * The context argument is not used; the reader keeps the context it was built with in
     * isSupported.
     */
    public String getOaid(Context context) {
        String ret = "";
        try {
            if (oaidBaseLine != null)
                ret = oaidBaseLine.getOaid();
        } catch (Exception e) {
        }
        return ret;
    }

    public boolean isSupported(Context context) {
        boolean ret = false;
        try {
            ManuEnum manufacturerEnum = ManuEnum.isSupported(Build.MANUFACTURER);

            // Returning here leaves any reader chosen by an earlier call in place, so a later
            // getOaid still uses it.
            if (manufacturerEnum == ManuEnum.UNSUPPORT) {
                return false;
            }

            // Xiaomi and Blackshark share OaidMi, and OPPO and OnePlus share OaidOppoOnePlus. The
            // OaidOppoOnePlus constructor starts a service bind, so that reader may not be
            // connected yet when isSupported returns.
            switch (manufacturerEnum) {
                case XIAOMI:
                    oaidBaseLine = new OaidMi(context);
                    ret = oaidBaseLine.isVersionValid();
                    break;
                case BLACKSHARK:
                    oaidBaseLine = new OaidMi(context);
                    ret = oaidBaseLine.isVersionValid();
                    break;
                case VIVO:
                    oaidBaseLine = new OaidVivo(context);
                    ret = oaidBaseLine.isVersionValid();
                    break;
                case OPPO:
                    oaidBaseLine = new OaidOppoOnePlus(context);
                    ret = oaidBaseLine.isVersionValid();
                    break;
                case ONEPLUS:
                    oaidBaseLine = new OaidOppoOnePlus(context);
                    ret = oaidBaseLine.isVersionValid();
                    break;
                case Wolf:
                    oaidBaseLine = new OaidWolf(context);
                    ret = oaidBaseLine.isVersionValid();
                    break;
                // An enum value with no case leaves ret false and keeps the previous reader.
                default:
                    break;
            }

        } catch (Exception ex) {

        }
        return ret;
    }

    public static OaidMgr getInstance() {
        return instance;
    }
}
