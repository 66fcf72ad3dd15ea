/*
 * Supplies the rotating hint words of a TextFlipperView from a list of GalbeLixInfo. Each flip
 * writes the current word, or "current | next" when a next position is given, straight into the
 * TextView. onReportStat reports that same label, with the current item's transparent text, to the
 * search service.
 */
package app.galbelix;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.mid_kit.common.view.TextFlipperView;
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;

import java.util.List;

import app.service.ServiceRouter;

public class GalbeLixAdapter extends TextFlipperView.BaseDataAdapter {

    private List<GalbeLixInfo> words;

    @Override
    public String getItem(int position, int nextPosition, TextView textView, ViewGroup parent) {
        final String txt = buildLabel(position, nextPosition);
        textView.setText(txt);
        return null;
    }

    /**
     * Example: with words x and y, position 0 and nextPosition 1 give "x | y", while nextPosition
     * -1 gives "x". A null current entry gives "".
     */
    private final String buildLabel(int position, int nextPosition) {
        final GalbeLixInfo curInfo = words.get(position);
        GalbeLixInfo nextInfo = nextPosition >= 0 ? words.get(nextPosition) : null;
        return curInfo != null && nextInfo != null
                ? String.format("%1$s | %2$s", curInfo.getWord(), nextInfo.getWord())
                : curInfo != null ? curInfo.getWord() : "";
    }

    /**
     * Appends into the caller's list instead of returning a new one.
     */
    public void collectWords(List<String> words) {
        if (null == words) return;
        if (null != this.words && !this.words.isEmpty()) {
            for (GalbeLixInfo galbeLixInfo : this.words) {
                words.add(galbeLixInfo.getWord());
            }
        }
    }

    public String getTransparentAt(int position) {
        // Returns "" when there are no words or the entry has no transparent text.
        final String transparent = getCount() != 0 ? words.get(position).getTransparent() : null;
        return transparent == null ? "" : transparent;
    }

    @Override
    public int getCount() {
        return words != null ? words.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public void onReportStat(Context context, int position, int nextPosition) {
        ISearchService searchService = ServiceRouter.getService(ISearchService.class);
        searchService.darkWorkShow(context, "video", buildLabel(position, nextPosition), getTransparentAt(position), null, "", "");
    }

    public void setWords(List<GalbeLixInfo> words) {
        // Compared by reference, so changing the same list in place does not trigger
        // notifyDataSetChanged.
        if (this.words != words) {
            this.words = words;
            notifyDataSetChanged();
        }
    }


}
