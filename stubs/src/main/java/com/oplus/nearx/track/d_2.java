// Stand-in for the track SDK's device ids (com.oplus.nearx.track.d_2, an outside SDK no registry
// serves): a plain holder of the open-ID DUID (e()) and OUID (f()).
package com.oplus.nearx.track;

public final class d_2 {
    private final String duid;
    private final String ouid;

    public d_2(String duid, String ouid) {
        this.duid = duid;
        this.ouid = ouid;
    }

    public String e() {
        return duid;
    }

    public String f() {
        return ouid;
    }
}
