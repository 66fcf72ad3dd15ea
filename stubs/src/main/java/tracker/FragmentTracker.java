// Stand-in for the outside fragment tracker (package tracker, no file in the first commit and no
// registry artifact) that the film channel page calls as it is created. It keeps the fragments it
// is told about, weakly, and reports nothing anywhere.
package tracker;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class FragmentTracker {

    private static final Map<Fragment, Long> CREATED = Collections.synchronizedMap(new WeakHashMap<>());

    private FragmentTracker() {
    }

    public static void trackCreate(Fragment fragment) {
        if (fragment != null) {
            CREATED.put(fragment, System.currentTimeMillis());
        }
    }
}
