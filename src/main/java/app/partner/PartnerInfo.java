/*
 * Holds an app type, an identifier and a partner name, the name being taken from a partner type at
 * construction.
 */
package app.partner;

import com.obrilor.video.fudid.FSAppType;
import com.obrilor.video.init.FSPartnerType;

public class PartnerInfo {
    public String partnerName = null;
    public FSAppType appType;
    public String identifier;

    public PartnerInfo(FSAppType appType, String identifier, FSPartnerType partnerType) {
        this.appType = appType;
        this.identifier = identifier;
        // Reads the name from partnerType, so a null partnerType makes construction throw a
        // NullPointerException.
        partnerName = partnerType.getName();
    }

    public String getPartnerName() {
        return partnerName;
    }

    public FSAppType getAppType() {
        return appType;
    }

    public String getIdentifier() {
        return identifier;
    }
}
