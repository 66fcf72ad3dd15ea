package stats;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.Map;

/**
 * A list item that reports itself: the module it is shown in, the page it came from and its
 * common statistics fields (for a ranking tab: topCode, channelName and pageValue), which the
 * exposure and click reports of the list carry.
 */
public interface AppUsageStatsUtils {

    /** The id of the module that shows the item ("" when it has none). */
    String getModuleId();

    /** The kind of module that shows the item, e.g. "ranking_second_tab". */
    String getModuleType();

    /** The page the item is shown on, or null when it is not known. */
    SourcePageInfoEntity getSourcePageInfo();

    /** The fields every stat event of this item carries, by report key. */
    Map<String, String> getCommonData();
}
