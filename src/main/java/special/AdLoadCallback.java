package special;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.Map;

/**
 * A list item that carries its own report fields: the exposure reporter of the long-video lists
 * (film.special.CastClientDelegate) reports an item through these. An item whose
 * {@link #getCommonData()} is null is not reported.
 */
public interface AdLoadCallback {

    /** The fields sent with the item's exposure, or null when the item is not reported. */
    Map<String, String> getCommonData();

    String getModuleType();

    String getModuleId();

    SourcePageInfoEntity getSourcePageInfo();
}
