/*
 * Hands both the support check and the OAID read to VivoOaidHelper with the stored context. A null
 * result or an exception from the read becomes "". initialize does nothing.
 */
package com.obrilor.toolkits.android.tksdk.common.oaid;

import android.content.Context;

import com.obrilor.toolkits.android.tksdk.common.oaid.vivo.VivoIdentifierService;
import com.obrilor.toolkits.android.tksdk.common.oaid.vivo.VivoOaidHelper;
import com.obrilor.toolkits.android.tksdk.common.oaid.vivo.VivoServiceConnection;

public class OaidVivo implements OaidBaseLine {
    private static VivoIdentifierService vivoIdentifierService;
    private static VivoServiceConnection vivoServiceConnection;
    private Context _cxt = null;

    public OaidVivo(Context _cxt) {
        this._cxt = _cxt;
    }

    @Override
    public String getOaid() {
        String oaid = "";
        try {
            String oaid_str = VivoOaidHelper.getOaid(_cxt);
            if (oaid_str != null) {
                oaid = oaid_str;
            }
        } catch (Exception ex) {

        }
        return oaid;
    }

    @Override
    public void initialize() {

    }

    @Override
    public boolean isVersionValid() {
       // This call has no try block, so an exception from the helper reaches the caller.
       // OaidMgr.isSupported catches it and reports false.
       return VivoOaidHelper.isSupported(_cxt);
    }
}
