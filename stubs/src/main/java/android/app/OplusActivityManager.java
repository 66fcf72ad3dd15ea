// Stand-in for the vendor OS's android.app.OplusActivityManager (a framework class of that OS,
// absent from AOSP). This host has no vendor activity manager: it reports no top apps.
package android.app;

import com.oplus.app.OplusAppInfo;

import java.util.ArrayList;
import java.util.List;

public class OplusActivityManager {

    public OplusActivityManager() {
    }

    public List<OplusAppInfo> getAllTopAppInfos() {
        return new ArrayList<>();
    }
}
