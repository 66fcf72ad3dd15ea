// Stand-in for q50.LoadingViewHelper of the list skeleton module, which the first commit does not
// carry: it gives a loading view the skeleton image of a list style. The skeleton images are not in
// the tree, so the view keeps no image and shows blank while the list loads.
package q50;

import com.heytap.mid_kit.common.widget.RepeatBkView;

public final class LoadingViewHelper {

    private LoadingViewHelper() {
    }

    public static void setStyle(RepeatBkView view, int style) {
    }
}
