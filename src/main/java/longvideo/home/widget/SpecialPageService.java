package longvideo.home.widget;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.home.ui.LongSpecialActivity;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.longvideo.protocols.home.ISpecialPageService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The special page service: names the special page screen and keeps each special id's page info.
 */
@Route(path = IService.SPECIAL_PAGE_PATH)
public class SpecialPageService implements ISpecialPageService {

    private final Map<String, SpecialPageInfo> pages = new ConcurrentHashMap<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public Class<?> getSpecialPageClass() {
        return LongSpecialActivity.class;
    }

    @Override
    public SpecialPageInfo getSpecialPage(String specialId) {
        return specialId == null ? null : pages.get(specialId);
    }

    @Override
    public void setSpecialPage(String specialId, SpecialPageInfo info) {
        if (specialId == null) {
            return;
        }
        if (info == null) {
            pages.remove(specialId);
        } else {
            pages.put(specialId, info);
        }
    }
}
