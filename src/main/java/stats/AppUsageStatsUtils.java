package stats;

import java.util.Map;

/**
 * A list item that hands its common statistics fields (for a ranking tab: topCode, channelName
 * and pageValue) to the exposure and click reports of the list that shows it.
 */
public interface AppUsageStatsUtils {

    /** The fields every stat event of this item carries, by report key. */
    Map<String, String> getCommonData();
}
