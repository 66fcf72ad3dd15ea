package hotword;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.longvideo.framework.widget.TextFlipperView;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService;

import java.util.ArrayList;
import java.util.List;

import app.service.ServiceRouter;

/**
 * The hot words that the film home's search box flips through, one word a line; each word shown
 * is reported as a dark word exposure of the page it sits on.
 */
public class HotWordAdapter extends TextFlipperView.BaseDataAdapter {

    private final List<String> words = new ArrayList<>();
    private SourcePageInfoEntity sourcePageInfoEntity;
    private String tabName;

    public void setData(List<String> data) {
        words.clear();
        if (data != null) {
            words.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    /** The word at position, or null outside the list. */
    @Override
    public Object getItem(int position) {
        return position >= 0 && position < words.size() ? words.get(position) : null;
    }

    @Override
    public String getItem(int position, TextView convertView, ViewGroup parent) {
        Object word = getItem(position);
        String text = word == null ? "" : (String) word;
        convertView.setText(text);
        return text;
    }

    @Override
    public void onReportStat(Context context, int position) {
        Object word = getItem(position);
        if (word == null) {
            return;
        }
        String pageId = sourcePageInfoEntity != null && !TextUtils.isEmpty(sourcePageInfoEntity.getPageId())
                ? sourcePageInfoEntity.getPageId() : "-1";
        ServiceRouter.getService(ISearchService.class).darkWorkShow(context, pageId, (String) word, "",
                null, tabName == null ? "" : tabName, "");
    }
}
