package reporting;

import android.content.Context;

import report.ReportItem;

import io.reactivex.Observable;

/**
 * Supplies report items as a stream; errors are passed back with a tag.
 */
public interface ReportSource {
    Observable<ReportItem> observe(Context context);
    void onError(String tag, Exception e);
}
