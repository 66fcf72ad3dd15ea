// Stand-in for androidx.window:window-rxjava2 (published on Google's Maven only, not served here):
// the RxJava 2 form of WindowInfoTracker's window-layout stream, as the library builds it.
package androidx.window.rxjava2.layout

import android.app.Activity
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

object WindowInfoTrackerRx {

    /** The tracker's layout updates for [activity] as an Observable. */
    @JvmStatic
    fun windowLayoutInfoObservable(tracker: WindowInfoTracker, activity: Activity): Observable<WindowLayoutInfo> =
        tracker.windowLayoutInfo(activity).asObservable()
}
