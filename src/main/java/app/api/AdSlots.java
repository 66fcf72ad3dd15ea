/*
 * Names the ad slot identifiers used by list pages and supplies a default slot list.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

public class AdSlots {

    public static final String BIG_CARD_AD_SLOT = "lvListBigCardAd";
    public static final String FLOW_1_AD_SLOT = "lvList1FlowAd";
    public static final String FLOW_2_AD_SLOT = "lvList2FlowAd";
    public static final String FLOW_2N_AD_SLOT = "lvList2NAd";
    public static final String CARD_AD_SLOT = "lvListCardAd";
    public static final String BANNER_AD_SLOT = "lvListBannerAd";
    public static final String HORIZONTAL_FLOW_1_AD_SLOT = "lvHorizontalVideo1FlowAd";

    /**
     * Builds a new mutable list on each call that holds only the banner slot, so each caller can
     * add to or change its own copy without affecting other callers.
     */
    public static List<String> getDefaultSlots() {
        List<String> slots = new ArrayList<String>();
        slots.add(BANNER_AD_SLOT);
        return slots;
    }

}
