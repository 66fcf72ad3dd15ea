/*
 * Emits report items as an RxJava Observable for a context and accepts errors with a tag.
 */
package reporting;

import android.content.Context;

import report.ReportItemInfo;

import io.reactivex.Observable;

public interface ReportSource {
    Observable<ReportItemInfo> observe(Context context);
    void onError(String tag, Exception e);
}
